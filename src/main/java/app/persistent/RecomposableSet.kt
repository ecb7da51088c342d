/*
 * A read-only set with two extra operations, attaching a recomposer and removing an element, and
 * each returns a PersistentSetImpl.
 */
package app.persistent

import androidx.compose.runtime.Recomposer
import immutableset.PersistentSetImpl

public interface RecomposableSet<out E> : ImmutableSet<E> {
    public fun attachRecomposer(recomposable: Recomposer.c_2): PersistentSetImpl

    public fun remove(element: Any): PersistentSetImpl

}
