/*
 * ValueProvider marker for stored values, adding no members.
 */
package app.shop.values

interface ValueStore<V> : ValueProvider<V>
