/*
 * Orders comparables ascending by delegating to compareTo; reversed returns the descending
 * singleton, so reversing twice gives back this object.
 */
package app.sorting

/**
 * Comparison based on natural order (ascending)
 */

object NaturalOrderComparator : Comparator<Comparable<Any>> {

    override fun reversed(): Comparator<Comparable<Any>> =
        ReverseOrderComparator

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        val cmp = a.compareTo(b)
        return cmp
    }
}
