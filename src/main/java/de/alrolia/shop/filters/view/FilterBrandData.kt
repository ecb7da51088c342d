/*
 * Holds the brand values to show and the checked items, both defaulting empty.
 */
package de.alrolia.shop.filters.view

import de.alrolia.shop.model.response.filter.CheckedItems

data class FilterBrandData(
    val brands: List<de.alrolia.shop.model.response.filter.FilterValue> = emptyList(),
    val checkedItems: CheckedItems = CheckedItems()
)
