/*
 * Callbacks for selecting or removing a filter value under a filter name.
 */
package app.shop.callbacks

import de.alrolia.shop.model.response.filter.FilterValue

interface FilterListener {
    fun onFilterSelected(filterValue:FilterValue, filterName:String)
    fun onFilterRemoved(filterValue:FilterValue, filterName:String)
}
