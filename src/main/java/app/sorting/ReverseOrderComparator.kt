/*
 * Orders comparables descending by swapping compareTo's arguments, so compare(1, 2) is positive;
 * reversed returns the ascending singleton.
 */
package app.sorting

/**
 * Comparison based on reverse order (descending)
 */
object ReverseOrderComparator : Comparator<Comparable<Any>> {

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }

    override fun compare(a: Comparable<Any>, b: Comparable<Any>) : Int {
        val cmp = b.compareTo(a)
        return cmp
    }
}
