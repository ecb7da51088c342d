/*
 * Serializable pair of integer screen dimensions, nested inside Platform.
 */
package de.alrolia.shop.model.tracking.events

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ScreenSize(val height: Int, val width: Int)
