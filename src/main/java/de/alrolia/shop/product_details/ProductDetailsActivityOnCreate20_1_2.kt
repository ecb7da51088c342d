/*
 * Closes the bottom sheet: it clears both parts of bottomSheetState, then hides the Compose host
 * view so it takes no layout space.
 */
package de.alrolia.shop.product_details

import android.view.View

class ProductDetailsActivityOnCreate20_1_2(private val activity: ProductDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        activity.bottomSheetState.value = Pair(null, null)
        activity.binding.bottomSheetCompose.visibility = View.GONE
    }
}
