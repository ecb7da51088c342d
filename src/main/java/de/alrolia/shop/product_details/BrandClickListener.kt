/*
 * On click, sends an OnBrandClickedNavigationEvent carrying the standard state's
 * brandState.efficiencyClass to the details view model's navigationEventsDelegate.
 */
package de.alrolia.shop.product_details

import android.view.View

class BrandClickListener(private val activity: ProductDetailsActivity, private val state: ProductDetailsState.ProductDetailsStandardState) : View.OnClickListener {
    override fun onClick(view: View) {
        val model = activity.productDetailsViewModel
        val brand = state.brandState.efficiencyClass
        model.navigationEventsDelegate.value = ProductDetailsNavigationEvent.OnBrandClickedNavigationEvent(brand)
    }
}
