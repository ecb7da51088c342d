/*
 * Drives a size-filter screen. A single immutable FilterState inside a state flow is replaced on
 * each user action: toggling a size, typing a search term, or switching the user's saved sizes on
 * or off. Sizes are split into selected, unselected, search-hit and popular lists, all rebuilt
 * from allFilterValues and selectedFilterValues. Those two lists must be filled before any of
 * these actions runs. Two separate searches send their results to the view through inner
 * subscriber classes, one for filters and one for products.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.filters.domain.SearchV2Response
import de.alrolia.shop.model.response.filter.CheckedItems
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.model.utils.ProductRetrievalModel
import sizefilter.SizeViewGroupData as FilterState
import flows.StateFlows
import kotlinx.coroutines.flow.update
import timber.log.Timber
import java.util.Locale

class FilterListPresenter : BasePresenter2() {
    internal var defaultFilterValue = FilterValue()
    var selectedSizes = mutableListOf<FilterValue>()
    var selectedCategories = mutableListOf<FilterValue>()
    var selectedPrices = mutableListOf<FilterValue>()
    var selectedBrands = mutableListOf<FilterValue>()

    /**
     * Holds the latest search text. filterBySearchTerm writes it, and toggleFilterValue reads it
     * to rebuild search hits after an un-select.
     */
    val searchTerm = StateFlows.create("")
    val filterState = StateFlows.create(
        FilterState(emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), false, false)
    )

    var priceFilters: List<FilterValue> = emptyList()
    var categoryFilters: List<FilterValue> = emptyList()
    /**
     * The full size list that the unselected and search lists are recomputed from. While it is
     * empty, every recomputed list is empty too.
     */
    var allFilterValues: List<FilterValue> = emptyList()
    /**
     * The popular sizes. A toggled value found here also moves between the selected and unselected
     * popular lists.
     */
    var selectedFilterValues: List<FilterValue> = emptyList()
    var colorFilters: List<FilterValue> = emptyList()
    var sizeFilters: List<FilterValue> = emptyList()
    var conditionFilters: List<FilterValue> = emptyList()

    /**
     * Nothing is requested when the model or filterValues is null. The category argument is not
     * read.
     */
    fun loadProducts(model: ProductRetrievalModel?, checkedItems: CheckedItems, category: ArrayList<Any?>, filterValues: List<String>?) {
        if (model != null) {
            addSubscriptions(interactor?.searchProducts(model, filterValues ?: return, checkedItems)?.subscribe(FilterSearchObserver()))
        }
    }

    /**
     * Results show only while a view is attached, and each success also pushes the total product
     * count.
     */
    inner class FilterSearchObserver : SubscriberCallback<SearchV2Response>(this@FilterListPresenter, true, true) {
        override fun onNext(response: SearchV2Response) {
            if (isViewAttached) {
                view?.showFilters(response)
                view?.showTotalCount(response.data.products.pagination.totalCount)
            }
        }

        /**
         * Calls the base handling first, then logs and shows the error view.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            Timber.e(e, "FiltersProductListNewPresenterImpl::loadFilters | %s", e.message)
            view?.showError()
        }
    }

    private inner class ProductSearchObserver : SubscriberCallback<SearchV2Response>(this@FilterListPresenter, true, true) {
        override fun onNext(response: SearchV2Response) {
            if (isViewAttached) {
                view?.showProducts(response)
                view?.showTotalCount(response.data.products.pagination.totalCount)
            }
        }

        /**
         * Unlike the filter observer, this skips the base handling and resets the shown count to 0
         * before the error view.
         */
        override fun onError(e: Throwable) {
            view?.showTotalCount(0)
            view?.showError()
        }
    }

    fun loadFilteredProducts(model: ProductRetrievalModel?, filters: List<String>?, checkedItems: CheckedItems) {
        addSubscriptions(interactor?.searchProducts(model ?: return, filters ?: return, checkedItems)?.subscribe(ProductSearchObserver()))
    }

    fun toggleFilterValue(filterValue: FilterValue) {
        filterState.update { currentState ->
            val selectedSizes = currentState.selectedSizes
            // Sizes match by uiValue here and in toggleValue. The contains checks below use
            // FilterValue equality instead.
            val sizeToToggleWasAlreadySelected = selectedSizes.any { it.uiValue == filterValue.uiValue }
            val updatedSelectedSizes = selectedSizes.toggleValue(filterValue)
            val currentSearchSizes = currentState.searchSizes
            val selectedPopularSizes = currentState.selectedPopularSizes
            // If the clicked filter value was already selected, we un-select it and put back in the unselected filter list
            val updatedUnselectedSizes = if (sizeToToggleWasAlreadySelected) {
                // Un-selecting rebuilds the unselected list from scratch. Example: all [S, M, L]
                // with selected [M] and no search hits. Clicking M gives selected [] and
                // unselected [S, M, L].
                allFilterValues.filter { !updatedSelectedSizes.contains(it) && !currentSearchSizes.contains(it) && !selectedPopularSizes.contains(it) }
            } else { // If the clicked filter value was *not* already selected, we select it and remove it from the unselected filter list
                // A value picked from the search hits was never in the unselected list, so that
                // list stays as it is.
                if (currentSearchSizes.contains(filterValue)) {
                    currentState.unselectedSizes
                } else {
                    val unselectedSizes = currentState.unselectedSizes
                    unselectedSizes - filterValue
                }
            }
            // Search results are rebuilt only when a size gets un-selected
            val updatedSearchSizes = if (sizeToToggleWasAlreadySelected) {
                // With an empty term the hits are cleared. Otherwise they are the sizes whose
                // uiValue contains the term, case-insensitively, that are not selected.
                if (searchTerm.value.isEmpty()) {
                    emptyList()
                } else {
                    allFilterValues.filter { size -> size.uiValue.lowercase(Locale.getDefault()).contains(searchTerm.value.lowercase()) && !updatedSelectedSizes.contains(size) }
                }
            } else {
                currentSearchSizes
            }

            // Popular sizes live in their own pair of lists, so a popular value is toggled in both
            // the regular and the popular lists.
            if (selectedFilterValues.contains(filterValue)) {
                val popularSizeToToggleWasAlreadySelected = selectedPopularSizes.any { it.uiValue == filterValue.uiValue }
                val updatedPopularSizes = selectedPopularSizes.toggleValue(filterValue)
                currentState.copy(
                    searchSizes = updatedSearchSizes,
                    selectedSizes = updatedSelectedSizes,
                    unselectedSizes = updatedUnselectedSizes,
                    selectedPopularSizes = updatedPopularSizes,
                    unselectedPopularSizes = if (popularSizeToToggleWasAlreadySelected) {
                        currentState.unselectedPopularSizes + filterValue
                    } else {
                        currentState.unselectedPopularSizes - filterValue
                    },
                )
            } else {
                currentState.copy(
                    searchSizes = updatedSearchSizes,
                    selectedSizes = updatedSelectedSizes,
                    unselectedSizes = updatedUnselectedSizes,
                )
            }.also { newState ->
                if (newState.isUserSizesSelected.not()) {
                    // The preference is only ever cleared here, never set to true, when the new
                    // state reports no user sizes selected.
                    preferences.setUserSizesSelected(false)
                }
            }
        }
    }

    /**
     * Removes every entry with the same uiValue if any exists, and otherwise appends the value.
     * Example: [S, M] toggled with M gives [S], and toggled with L gives [S, M, L].
     */
    private fun List<FilterValue>.toggleValue(value: FilterValue): List<FilterValue> {
        return if (any { it.uiValue == value.uiValue }) {
            filterNot { it.uiValue == value.uiValue }
        } else {
            this + value
        }
    }

    /**
     * The term is stored before the update, so the lambda reads the new value.
     */
    fun filterBySearchTerm(searchedTerm: String) {
        searchTerm.value = searchedTerm
        filterState.update { currentState ->
            val candidates = allFilterValues.filter { !it.isPopular() }.filter { it !in currentState.selectedSizes }
            // Hits come only from non-popular, unselected sizes. Example: all [S, M, XL], selected
            // [M], term "s": the hits are [S] and the unselected list is [XL].
            val searchSizes = if (searchTerm.value.isNotEmpty()) {
                candidates.filter { size -> size.uiValue.lowercase(Locale.getDefault()).contains(searchTerm.value.lowercase()) }
            } else {
                emptyList()
            }
            // Sizes shown as hits are kept out of the unselected list, so no size appears in both.
            val unselectedSizes = allFilterValues.filter { !it.isPopular() }.filter { it !in currentState.selectedSizes && it !in searchSizes }
            currentState.copy(
                searchSizes = searchSizes,
                unselectedSizes = unselectedSizes,
            )
        }
    }

    /**
     * A null clickedValue stands for the user-sizes switch and is recorded as clicked. With
     * isClickableEnabled false, the user's sizes are removed even when a value was clicked.
     */
    fun applyFilterValue(clickedValue: FilterValue?, isClickableEnabled: Boolean) {
        if (clickedValue == null) {
            filterState.update {
                it.copy(userProfileToggleWasClicked = true)
            }
        }
        if (isClickableEnabled) {
            if (clickedValue != null) {
                toggleFilterValue(clickedValue)
            } else {
                filterState.update { currentState ->
                    val selectedSizes = allFilterValues.filter { it in currentState.userSizes }.map { FilterValue(it.name, it.id, true) }
                    val selectedPopularSizes = selectedFilterValues.filter { it in currentState.userSizes }.map { FilterValue(it.name, it.id, false) }
                    // The popular and unselected lists are filtered against these rebuilt objects,
                    // so membership rests on FilterValue equality.
                    val unselectedPopularSizes = selectedFilterValues.filter { it !in selectedPopularSizes }
                    val unselectedSizes = allFilterValues.filter { it !in selectedPopularSizes && it !in selectedSizes }
                    currentState.copy(
                        selectedSizes = selectedSizes,
                        unselectedSizes = unselectedSizes,
                        selectedPopularSizes = selectedPopularSizes,
                        unselectedPopularSizes = unselectedPopularSizes,
                    ).also { newState -> preferences.setUserSizesSelected(newState.isUserSizesSelected) }
                }
            }
        } else {
            // Switching off drops the user's sizes from both selected lists and recomputes the
            // unselected ones from the full lists.
            filterState.update { currentState ->
                val selectedSizes = currentState.selectedSizes.filterNot { it in currentState.userSizes }
                val popularSizes = currentState.selectedPopularSizes.filterNot { it in currentState.userSizes }
                val unselectedPopularSizes = selectedFilterValues.filter { it !in popularSizes }
                val unselectedSizes = allFilterValues.filter { it !in popularSizes && it !in selectedSizes }
                currentState.copy(
                    selectedSizes = selectedSizes,
                    unselectedSizes = unselectedSizes,
                    selectedPopularSizes = popularSizes,
                    unselectedPopularSizes = unselectedPopularSizes,
                ).also { newState -> preferences.setUserSizesSelected(newState.isUserSizesSelected) }
            }
        }
    }
}
