/*
 * Collects size filter emissions but ignores the emitted value, reading the presenter's current
 * filter state instead. Regular sizes are added first and marked false, then popular sizes marked
 * true. The profile toggle flag is copied on every emission, and is false when the presenter or
 * its state is null.
 */
package de.alrolia.shop.filters.view

import de.alrolia.shop.model.response.filter.FilterValue
import sizefilter.SizeViewGroupData as SizeFilterState

// Fills the checked sizes from the presenter's state when none are set yet.
class FilterStateCollector(private val activity: FiltersProductListNewActivity) : kotlinx.coroutines.flow.FlowCollector<SizeFilterState> {
    override suspend fun emit(value: SizeFilterState) {
        if (activity.checkedItems.sizes.isEmpty()) {
            activity.checkedItems.sizes = mutableListOf<FilterValue>().apply {
                addAll(activity.presenter?.filterState?.value?.selectedSizes?.map { FilterValue(it.id, it.name, false) } ?: listOf())
                addAll(activity.presenter?.filterState?.value?.selectedPopularSizes?.map { FilterValue(it.id, it.name, true) } ?: listOf())
            }
        }
        activity.checkedItems.userProfileToggleWasClicked = activity.presenter?.filterState?.value?.userProfileToggleWasClicked ?: false
    }
}
