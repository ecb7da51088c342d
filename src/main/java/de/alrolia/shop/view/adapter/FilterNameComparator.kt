/*
 * Orders filter values alphabetically by name with case ignored, so Apple and apple compare equal.
 */
package de.alrolia.shop.view.adapter

import de.alrolia.shop.model.response.filter.FilterValue

import java.util.Comparator

class FilterNameComparator : Comparator<FilterValue> {
    override fun compare(o1: FilterValue, o2: FilterValue): Int {
        return o1.name.compareTo(o2.name, ignoreCase = true)
    }
}
