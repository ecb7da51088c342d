/*
 * Lists the states a checkout page can show: a successful order with its information and id,
 * nothing to show, or a purchase order summary.
 */
package de.alrolia.shop.shopping_bag

import de.alrolia.shop.model.response.OrderInformation

sealed class CheckoutPageModel {

    data class NewCheckoutValidSuccessPageModel(val data: OrderInformation, val orderId: String) : CheckoutPageModel()

    object EmptyModel : CheckoutPageModel()

    class PurchaseOrderModel(
        val purchaseOrder: PurchaseOrder,
    ) : CheckoutPageModel()
}
