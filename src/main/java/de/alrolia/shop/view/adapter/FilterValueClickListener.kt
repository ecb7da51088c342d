/*
 * Handles a tap on a filter value: it flips the value's selection in the owning adapter, reports
 * the new state together with the adapter title, then redraws the row.
 */
package de.alrolia.shop.view.adapter

import android.view.View
import de.alrolia.shop.model.response.filter.FilterValue

class FilterValueClickListener(
    private val owner: FilterValueAdapter<*>,
    private val position: Int,
    private val filterValue: FilterValue
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val adapter = owner
        val filter = filterValue
        val filterPosition = position
        if (adapter.toggleSelection(filterPosition)) {
            // With no listener set, nothing is reported, but the row is still redrawn below.
            adapter.listener?.onFilterSelected(filter, adapter.title)
        } else {
            adapter.listener?.onFilterRemoved(filter, adapter.title)
        }
        adapter.refreshItem(filterPosition)
    }
}
