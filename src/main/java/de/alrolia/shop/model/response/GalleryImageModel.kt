/*
 * Wraps one gallery image location string for kotlinx and Java serialization.
 */
package de.alrolia.shop.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GalleryImageModel(val urlOrUri: String) : java.io.Serializable
