package listing

import de.alrolia.shop.view.viewmodel.ShippingOptionsModel

/** The shipping options before any were loaded. */
object EmptyShippingOptionsHolder {
    val EMPTY = ShippingOptionsModel()
}
