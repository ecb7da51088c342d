/*
 * Toggles a size value when it is picked. A nonempty search term is first cleared through the
 * presenter, while an empty term skips that call. It then marks the size section and starts the
 * data display job.
 */
package de.alrolia.shop.filters.view

class FilterValueSelectedHandler(private val searchTerm: androidx.compose.runtime.MutableState<String>, private val presenterFinal: de.alrolia.shop.presenter.FilterListPresenter, private val activity: FiltersProductListNewActivity) :
    (de.alrolia.shop.model.response.filter.FilterValue) -> Unit {
    override fun invoke(filterValue: de.alrolia.shop.model.response.filter.FilterValue) {
        if (searchTerm.value.isNotEmpty()) {
            presenterFinal.filterBySearchTerm("")
        }
        presenterFinal.toggleFilterValue(filterValue)
        activity.onStringSelected("size")
        activity.showDataJob.start(activity)
    }
}
