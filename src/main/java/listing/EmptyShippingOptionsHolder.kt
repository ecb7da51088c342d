package listing

import de.alrolia.shop.model.response.product.ShippingOptionsModel

/** The shipping options before any were loaded. */
object EmptyShippingOptionsHolder {
    val EMPTY = ShippingOptionsModel()
}
