/*
 * Orders elements by their Category order field; a non-Category element makes the cast throw
 * ClassCastException.
 */
package de.alrolia.shop.model.interactor

import de.alrolia.shop.model.response.category.Category

class CategoryOrderComparator<T> : Comparator<T> {

    override fun compare(first: T, second: T): Int =
        compareValues((first as Category).order, (second as Category).order)
}
