/*
 * Compares two values by the keys a selector extracts, with the category order key cast to that
 * function; compareValues sorts null keys before non-null ones.
 */
package app.sorting

import de.alrolia.shop.model.response.category.CategoryOrderKey

class SelectorComparator<T>(selector: CategoryOrderKey) : Comparator<T> {
    @Suppress("UNCHECKED_CAST")
    val selector: (T) -> Comparable<*>? = selector as (T) -> Comparable<*>?

    override fun compare(firstValue: T, comparedValue: T): Int {
        val firstResult = selector(firstValue)
        val secondResult = selector(comparedValue)
        return compareValues(firstResult, secondResult)
    }
}
