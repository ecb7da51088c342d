/*
 * Holds a match flag and a brand id. toProductBrand pairs the id with a caller-given name in the
 * product package's Brand and ignores foundMatch.
 */
package de.alrolia.shop.model.response.brand

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Keep
@Parcel
@Serializable
data class SearchedBrand(
    val foundMatch: Boolean = false,
    val brandId: String = ""
) : java.io.Serializable {
    fun toProductBrand(name: String) = de.alrolia.shop.model.response.product.Brand(brandId, name)
}
