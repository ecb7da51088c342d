/*
 * Persistent list contract. Every modifying operation returns a new list and leaves the receiver
 * untouched, while `builder()` gives a mutable builder for batching changes. `@UnsafeVariance`
 * lets the covariant `E` appear in parameter positions.
 */
package app.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder

public interface PersistentList<out E> : ImmutableList<E> {
    public fun builder(): PersistentVectorBuilder<@UnsafeVariance E>

    public fun add(element: @UnsafeVariance E): PersistentList<E>

    public fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>

    public fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    public fun removeAt(index: Int): PersistentList<E>
    public fun remove(element: @UnsafeVariance E): PersistentList<E>

    public fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>
    public fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>

    public fun filter(condition: Function1<E, Boolean>): PersistentList<E>
}
