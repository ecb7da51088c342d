/*
 * Combines KeyedStore and ValueStore; ValueStore is already inherited through KeyedStore.
 */
package app.shop.values

interface KeyedValueHolder<T : Any?, V> : KeyedStore<T, V>, ValueStore<V>
