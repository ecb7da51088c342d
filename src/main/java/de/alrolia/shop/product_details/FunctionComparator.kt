/*
 * Wraps a two-argument lambda as a Comparator by truncating its Number result to Int, so 0.4
 * counts as equal.
 */
package de.alrolia.shop.product_details

import java.util.Comparator

class FunctionComparator<T>(private val comparison: (T, T) -> Number) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return comparison(o1, o2).toInt()
    }
}
