/*
 * Holds the inputs and result callback for the size bottom sheet. The fragment gets it at activity
 * scope, so values set there reach the sheet without going through fragment arguments.
 */
package de.alrolia.shop.product_size

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shop.callbacks.ResultListener
import de.alrolia.shop.common.PriceFormatter
import de.alrolia.shop.model.response.product.Variant
import de.alrolia.shop.view.utils.ScarcityLabelFormatter

class ProductSizeViewModel : ViewModel() {
    var variants: List<Variant>?       = null
    var clickAction: String?           = null
    var isSizeSelectable: Boolean      = false
    var imageLoader: PriceFormatter?  = null
    var priceFormatter: ScarcityLabelFormatter? = null
    var listener: ResultListener<Variant>? = null
    /**
     * Read once as the adapter's initial selection when the view is built.
     */
    val selectedVariant = MutableLiveData<Variant>()
}
