/*
 * A read-only map whose `builder()` gives a mutable map; `build()` turns it back into a persistent
 * map.
 */
package app.persistent

interface PersistentMap<K, out V> : Map<K, V> {
    fun builder(): Builder<K, @UnsafeVariance V>

    interface Builder<K, V> : MutableMap<K, V> {
        fun build(): PersistentMap<K, V>
    }
}
