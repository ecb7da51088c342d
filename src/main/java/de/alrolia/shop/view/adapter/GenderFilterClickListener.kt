/*
 * Reports a click on a gender row by reading whether its position is currently selected. It calls
 * onFilterSelected or onFilterRemoved on the adapter's listener with the value, using the
 * adapter's title as filter type.
 */
package de.alrolia.shop.view.adapter

import android.view.View

import de.alrolia.shop.model.response.filter.FilterValue

class GenderFilterClickListener(
    private val adapter: GenderFilterAdapter,
    private val position: Int,
    private val filterValue: FilterValue?
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val isSelectedAfter = adapter.isSelected(position)
        val value = filterValue
        val filterType = adapter.title
        // With a null value or no listener nothing is reported, but the row is still rebound
        // below.
        if (isSelectedAfter) {
            value?.let {
                adapter.listener?.onFilterSelected(it, filterType)
            }
        } else {
            value?.let {
                adapter.listener?.onFilterRemoved(it, filterType)
            }
        }
        // Rebinding runs bindItem again, so colour, font and icon are redrawn from the current
        // state.
        adapter.notifyItemChanged(position)
    }

}
