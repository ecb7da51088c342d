package de.alrolia.shop.category_selection

import rx.Observable

// Adapts a Kotlin function to a mapping function; kind 0 yields a map, any other kind a stream.
class FunctionWrapper<T, R>(
    private val kind: Int,
    private val function: (T) -> R
) : rx.functions.Func1<T, R> {

    /**
     * The cast only checks the type. A result of the wrong kind throws ClassCastException, while
     * null passes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(t: T): R = when (kind) {
        0 -> function(t) as Map<*, *>?
        else -> function(t) as Observable<*>?
    } as R
}
