/*
 * Click handler that opens the wishlist screen from the product details activity through
 * AlroliaActivityNavigator.
 */
package de.alrolia.shop.product_details

import de.alrolia.shop.view.navigator.AlroliaActivityNavigator

class ProductDetailsActivityOnCreate18_1(private val activity: ProductDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        activity.navigator
        AlroliaActivityNavigator.openWishList(activity)
    }
}
