/*
 * Orders category tiles by ascending sortOrder through compareValues; their names are never
 * compared.
 */
package de.alrolia.shop.category_selection

import de.alrolia.shop.model.response.category.CategoryTile
import java.util.Comparator

class CategoryNameComparator : Comparator<CategoryTile> {
    override fun compare(t0: CategoryTile, t1: CategoryTile): Int {
        return compareValues(t0.sortOrder, t1.sortOrder)
    }
}
