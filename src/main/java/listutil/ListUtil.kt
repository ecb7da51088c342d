/*
 * Wraps one item, which may be null, in a one-element read-only list.
 */
package listutil

fun <T> singletonListOf(item: T): List<T> = listOf(item)
