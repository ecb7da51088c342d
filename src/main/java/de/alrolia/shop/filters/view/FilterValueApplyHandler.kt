/*
 * Applies a chosen size value as selected, then marks the size section and starts the activity's
 * data display job, in that order.
 */
package de.alrolia.shop.filters.view

class FilterValueApplyHandler(private val presenterFinal: de.alrolia.shop.presenter.FilterListPresenter, private val activity: FiltersProductListNewActivity) :
    (de.alrolia.shop.model.response.filter.FilterValue) -> Unit {
    override fun invoke(it: de.alrolia.shop.model.response.filter.FilterValue) {
        presenterFinal.applyFilterValue(it, true)
        activity.onStringSelected("size")
        activity.showDataJob.start(activity)
    }
}
