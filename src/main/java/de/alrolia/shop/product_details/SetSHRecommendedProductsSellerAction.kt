/*
 * Opens the product list filtered to one seller. The seller is taken from the first product in the
 * current state and passed Parceler-wrapped under the filterSeller key.
 */
package de.alrolia.shop.product_details

import android.os.Bundle
import de.alrolia.shop.view.navigator.ActivityStarter
import androidx.compose.runtime.State
import de.alrolia.shop.view.activity.ProductListActivity
import org.parceler.Parcels

@Suppress("FunctionName")
internal class SetSHRecommendedProductsSellerAction(
    private val activity: ProductDetailsActivity,
    private val stateDelegate: State<ProductDetailsCarouselViewModel.ProductDetailsCarouselState>
) : () -> Unit {
    override fun invoke() {
        activity.navigator
        // first() throws on an empty list, so the state must hold at least one product when the
        // button is tapped.
        val seller = stateDelegate.value.products.first().seller
        val bundle = Bundle()
        bundle.putParcelable("filterSeller", Parcels.wrap(seller))
        ActivityStarter.start(activity, ProductListActivity::class.java, bundle, true)
    }
}
