/*
 * Dismiss handler for the bottom sheet that resets bottomSheetState to an empty pair and hides the
 * sheet's Compose view.
 */
package de.alrolia.shop.product_details

import android.view.View

class ProductDetailsActivityOnCreate20_2_2(private val activity: ProductDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        activity.bottomSheetState.value = Pair(null, null)
        activity.binding.bottomSheetCompose.visibility = View.GONE
    }
}
