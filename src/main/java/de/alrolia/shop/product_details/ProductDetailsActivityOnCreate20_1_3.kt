/*
 * Handles a variant picked in the bottom sheet by saving it as a favorite through
 * productDetailsViewModel, then closes the sheet.
 */
package de.alrolia.shop.product_details

import android.view.View
import de.alrolia.shop.model.response.product.Variant

class ProductDetailsActivityOnCreate20_1_3(private val activity: ProductDetailsActivity) : (Variant) -> Unit {
    override fun invoke(selectedVariant: Variant) {
        // A variant with a null uuid is not saved, but the sheet still closes.
        selectedVariant.uuid?.let { activity.productDetailsViewModel.addVariantToFavorite(it) }
        activity.bottomSheetState.value = Pair(null, null)
        activity.binding.bottomSheetCompose.visibility = View.GONE
    }
}
