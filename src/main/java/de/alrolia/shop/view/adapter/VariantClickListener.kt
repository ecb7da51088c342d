package de.alrolia.shop.view.adapter

import android.view.View
import de.alrolia.shop.model.response.product.Variant

/**
 * A tap on a size row: an in-stock size becomes the selection and goes to the adapter's listener;
 * sold-out rows do nothing.
 */
class VariantClickListener(
    private val holder: VariantsAdapter.VariantViewHolder,
    private val adapter: VariantsAdapter,
    private val variant: Variant,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!holder.selected) return
        adapter.selectedVariant = variant
        adapter.updateSelection(position, true, true)
        adapter.selectionListener.onVariantSelected(variant)
    }
}

/** Marks the row at [position] as the selected one; with [redraw] the list is drawn again. */
fun VariantsAdapter.updateSelection(position: Int, selected: Boolean, redraw: Boolean) {
    selectedIndex = if (selected) position else -1
    if (redraw) notifyDataSetChanged()
}
