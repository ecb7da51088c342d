/*
 * Forwards a style pick to the view model, passing the index first, then 0, the product id and
 * null.
 */
package de.alrolia.shop.product_details

internal class SetStyleHandler(
    private val activity: ProductDetailsActivity
) : (String, Int) -> Unit {
    override fun invoke(productId: String, i: Int) {
        activity.productDetailsViewModel.onStyleSelected(
            i,
            0,
            productId,
            null
        )
    }
}
