/*
 * LiveData observer that passes each value to a wrapped function. It counts as equal to any
 * observer adapter that wraps the same function, so two wrappers around one function act as one
 * observer.
 */
package de.alrolia.shop.view.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        function

    override fun equals(other: Any?): Boolean {
        // Only objects that are both an Observer and a FunctionAdapter can match; anything else is
        // unequal.
        if (other is Observer<*> && other is FunctionAdapter) {
            val delegate = other.functionDelegate
            return function == delegate
        }
        return false
    }

    /**
     * The hash follows the function, so equal wrappers hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
