/*
 * Click handler for one ColorFilterAdapter row. It reports the item to the adapter's listener as
 * selected or removed, then refreshes that row.
 */
package de.alrolia.shop.view.adapter

import android.view.View
import de.alrolia.shop.model.response.filter.FilterValue

class FilterValueClickListener2(
    val adapter: ColorFilterAdapter,
    val position: Int,
    val item: FilterValue,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.run {
            // isChecked is read at click time, and true reports a selection. When listener is null
            // nothing is reported, but the row is still refreshed.
            if (isChecked(position)) listener?.onFilterSelected(item, title) else listener?.onFilterRemoved(item, title)

            refreshItem(position)
        }
    }
}
