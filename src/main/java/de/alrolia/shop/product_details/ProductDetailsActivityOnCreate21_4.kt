/*
 * Opens the second layer of the Usercentrics consent banner over the product details activity.
 */
package de.alrolia.shop.product_details

class ProductDetailsActivityOnCreate21_4(private val activity: ProductDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showUsercentricsBannerUseCase.showSecondLayer(activity)
    }
}
