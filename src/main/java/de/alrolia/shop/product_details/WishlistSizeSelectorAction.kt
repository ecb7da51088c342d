/*
 * A tap action that only opens the login popup, passing null in place of a custom message.
 */
package de.alrolia.shop.product_details

import de.alrolia.shop.view.navigator.AlroliaActivityNavigator

@Suppress("FunctionName")
internal class WishlistSizeSelectorAction(private val activity: ProductDetailsActivity) :
    () -> Unit {
    override fun invoke() {
        activity.navigator
        AlroliaActivityNavigator.openLoginPopup(activity, null)
    }
}
