/*
 * Holds decoded start page content: four optional lists under the keys headline, slider, items and
 * products, each null when its key is absent, with accessors that return the backing lists
 * unchanged.
 */
package de.alrolia.shop.model.database.model

import de.alrolia.shop.model.response.product.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartPageContentData(
    @SerialName("headline")
    val _headlines: List<ElementModel>? = null,
    @SerialName("slider")
    val _sliders: List<ElementModel>? = null,
    @SerialName("items")
    val _items: List<ElementModel>? = null,
    @SerialName("products")
    val _products: List<Product>? = null,


    ) {

    val headlines: List<ElementModel>? get() = _headlines
    val sliders: List<ElementModel>? get() = _sliders
    val items: List<ElementModel>? get() = _items
    val products: List<Product>? get() = _products
    companion object {
        /**
         * Six fixed section identifiers; nothing in this class checks decoded content against
         * them.
         */
        val sectionNames = listOf(
            "navbar",
            "singleProduct",
            "productsCarousel",
            "productsTeaser",
            "teasers",
            "banner"
        )
    }


}
