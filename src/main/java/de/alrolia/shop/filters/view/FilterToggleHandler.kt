/*
 * Applies the size toggle with no filter value, then marks size as the selected section and starts
 * the data display job.
 */
package de.alrolia.shop.filters.view

class FilterToggleHandler(private val presenterFinal: de.alrolia.shop.presenter.FilterListPresenter, private val activity: FiltersProductListNewActivity) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        presenterFinal.applyFilterValue(null, it)
        activity.onStringSelected("size")
        activity.showDataJob.start(activity)
    }
}
