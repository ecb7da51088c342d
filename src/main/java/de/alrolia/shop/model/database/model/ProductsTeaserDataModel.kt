/*
 * Decodes a teaser element whose keys are all optional and default to null; getters rename the
 * underscored fields, and products is the only writable one, replacing _products when set.
 */
package de.alrolia.shop.model.database.model

import de.alrolia.shop.model.response.product.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductsTeaserDataModel(
    @SerialName("headline") val _headline: String? = null,
    @SerialName("imageMobilePath") val _imageMobilePath: String? = null,
    @SerialName("imagePath") val _imagePath: String? = null,
    @SerialName("viewMore") val _viewMore: String? = null,
    @SerialName("products") val _productIds :List<String>? = null,
    @SerialName("productsList") var _products: MutableList<Product>? = null
) : BaseElementData() {
    /**
     * headline and title both return _headline.
     */
    val headline: String? get() = _headline
    /**
     * _imagePath gets no getter here, so callers reach it only through the constructor property.
     */
    val imageMobilePath: String? get() = _imageMobilePath
    val viewMore: String? get() = _viewMore
    var products: MutableList<Product>? get() = _products; set(value) { _products = value }
    val productIds: List<String>? get() = _productIds
    val title: String? get() = _headline
}
