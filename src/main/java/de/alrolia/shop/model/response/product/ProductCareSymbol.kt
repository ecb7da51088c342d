/*
 * Models one care symbol as a label plus an image, mapped from JSON by Gson and
 * kotlinx.serialization and parceled through Parceler.
 */
package de.alrolia.shop.model.response.product

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Parcel
@Serializable
data class ProductCareSymbol(
    @a_2 @c_2("image") private val careSymbolImage: CareSymbolImage = CareSymbolImage(),
    @a_2 @c_2("label") val label: String = "",
) {
    val careSymbolImageUrl: String? get() = careSymbolImage.url
}
