/*
 * Base for adapters listing FilterValue items, with multi-select turned on from construction;
 * subclasses supply the view holders. updateFilterValues fills in missing names from the items
 * already held, swaps in the new list and drops every selection. selectFilterValue selects a
 * position only when filterValues holds an entry with the same id.
 */
package de.alrolia.shop.view.adapter

import androidx.recyclerview.widget.RecyclerView
import base.BaseProductsAdapter
import de.alrolia.shop.model.response.filter.FilterValue
import app.shop.callbacks.FilterListener

abstract class FilterValueAdapter<H : RecyclerView.ViewHolder> internal constructor() :
    BaseProductsAdapter<H, FilterValue>() {
    var listener: FilterListener? = null
    var title: String = ""
        private set
    var filterValues: List<FilterValue>? = ArrayList()

    protected constructor(title: String) : this() {
        this.title = title
    }

    init {
        selection.isMultiSelect = true
    }

    fun updateFilterValues(values: List<FilterValue>) {
        FilterValueNameSyncer(this).let { syncer -> values.forEach { syncer(it) } }
        filterValues = values
        selection.selectedItems.clear()
        notifyDataSetChanged()

        notifyDataSetChanged()
    }

    fun selectFilterValue(filterValue: FilterValue, position: Int) =
        if (filterValues?.any { fv -> fv.id == filterValue.id } == true) selectItem(position, true, false) else Unit
}
