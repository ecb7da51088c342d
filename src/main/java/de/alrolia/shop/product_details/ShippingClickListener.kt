/*
 * On click, asks the details activity to show the energy label from the standard state's
 * efficiency image URL.
 */
package de.alrolia.shop.product_details

import android.view.View

class ShippingClickListener(private val activity: ProductDetailsActivity, private val state: ProductDetailsState.ProductDetailsStandardState) : View.OnClickListener {
    override fun onClick(view: View) {
        val efficiencyClass = state.efficiencyClassState.efficiencyClass
        activity.showEnergyLabel(state.efficiencyClassState.efficiencyImageUrl)
    }
}
