/*
 * Decodes a carousel element with kotlinx.serialization, where every key is optional and defaults
 * to null; getters rename the underscored fields, and products reads and replaces _products.
 */
package de.alrolia.shop.model.database.model

import de.alrolia.shop.model.response.product.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductsCarouselDataModel(
    @SerialName("headline") val _headline: String? = null,
    @SerialName("viewMore") val _viewMore: String? = null,
    @SerialName("products") val _productIds :List<String>? = null,
    @SerialName("productsList") var _products: MutableList<Product>? = null
) : BaseElementData() {
    val title: String? get() = _headline
    /**
     * url and viewMore both return _viewMore, so either name gives the same value.
     */
    val url: String? get() = _viewMore
    var products: MutableList<Product>? get() = _products; set(value) { _products = value }
    val productIds: List<String>? get() = _productIds
    val viewMore: String? get() = _viewMore
}
