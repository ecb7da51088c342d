/*
 * Wraps a list of gallery images and the selected one; both default to empty, and the model can be
 * serialized by kotlinx and Java.
 */
package de.alrolia.shop.model.response

import androidx.annotation.Keep
import java.io.Serializable
import kotlinx.serialization.Serializable as Serializable2

@Serializable2
@Keep
data class GalleryModel (
    val list: List<GalleryImageModel> = listOf(),
    val selectedItem: GalleryImageModel = GalleryImageModel("")
):  Serializable
