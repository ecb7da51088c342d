/*
 * Holds one product of an order decoded from JSON with kotlinx.serialization, keeping listing
 * details, household flags, price and image lists, and exposing the first original image as a
 * derived URL.
 */
package de.alrolia.shop.model.response.my_sales

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field but name has a default, so JSON omitting it still decodes, while a missing name
 * fails decoding; SerialName maps differently spelled JSON keys such as brand and
 * smokefreeHousehold onto these properties.
 */
@Serializable
@Keep
data class OrderProduct(
    @SerialName("animalfreeHousehold") val animalFreeHousehold: Boolean = false,
    @SerialName("brand") val originBrandId: String = "",
    val category: String = "",
    val condition: String = "",
    val description: String = "",
    val merchantProductId: String = "",
    val name: String,
    @SerialName("originalProductImages") private val _originalProductImages: List<String> = emptyList(),
    val price: Double = 0.0,
    val productUuid: String = "",
    val size: String = "",
    @SerialName("smokefreeHousehold") val smokeFreeHousehold: Boolean = false,
    val userProductImages: List<String> = emptyList(),
    val variantUuid: String = "",
    val shippingOption: String = "",
    val brandName: String = "",
) {
    /**
     * Takes the first original product image, not a user image; an empty list gives "". For
     * example, ["a.jpg", "b.jpg"] gives "a.jpg".
     */
    val smallOriginalImgUrl: String = _originalProductImages.firstOrNull() ?: ""
}
