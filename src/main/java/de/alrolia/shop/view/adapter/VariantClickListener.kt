package de.alrolia.shop.view.adapter

import android.view.View
import de.alrolia.shop.model.response.product.Variant

class VariantClickListener(
    val holder: VariantsAdapter.VariantViewHolder,
    val adapter: VariantsAdapter,
    val variant: Variant,
    val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // selected is true only for in-stock variants, so taps on out-of-stock rows do nothing.
        if (holder.selected) {
            adapter.run {
                selectedVariant = variant
                selectedIndex = position
                updateSelection(position, true, true)
                selectionListener.onResult(variant)
            }
        }
    }
}
