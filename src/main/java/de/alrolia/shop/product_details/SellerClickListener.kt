/*
 * On click, opens the product list screen and passes the second-hand state's seller in a bundle
 * under the filterSeller key.
 */
package de.alrolia.shop.product_details

import android.os.Bundle
import android.view.View
import de.alrolia.shop.view.navigator.ActivityStarter
import de.alrolia.shop.view.activity.ProductListActivity
import org.parceler.Parcels as ParcelUtils

class SellerClickListener(private val activity: ProductDetailsActivity, private val state: ProductDetailsState.ProductDetailsSecondHandState) : View.OnClickListener {
    override fun onClick(view: View) {
        val seller = state.seller
        // Opens the product list filtered by this seller
        val bundle = Bundle()
        // Parcels.wrap turns the seller into a Parcelable so the bundle can hold it.
        bundle.putParcelable("filterSeller", ParcelUtils.wrap(seller))
        ActivityStarter.start(activity, ProductListActivity::class.java, bundle, true)
    }
}
