package rn

/**
 * The items in their first-seen order, each equal item once.
 */
fun <T> distinctItems(items: Iterable<T>): List<T> = items.distinct()
