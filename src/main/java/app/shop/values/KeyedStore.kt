/*
 * ValueStore with clear and keyed lookup, also acting as ComparatorSelector.
 */
package app.shop.values

import app.shop.functions.ComparatorSelector

interface KeyedStore<T, V> : ValueStore<V>, ComparatorSelector<T, V> {

    fun clear()

    fun get(key: T): V
}
