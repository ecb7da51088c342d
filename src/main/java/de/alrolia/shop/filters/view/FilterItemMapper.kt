package de.alrolia.shop.filters.view

import de.alrolia.shop.filters.domain.SearchV2FilterDataValue
import de.alrolia.shop.model.response.filter.FilterValue

/** The search response's filter values as the filter lists' FilterValues. */
object FilterItemMapper {
    @JvmStatic
    fun toFilterItems(values: List<SearchV2FilterDataValue>): List<FilterValue> =
        values.map { FilterValue(it.name, it.id, it.isLabel, it.isPopular) }
}
