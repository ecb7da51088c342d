/*
 * Adapts a lambda to a LiveData Observer, forwarding each value; wrappers holding the same
 * function compare equal.
 */
package de.alrolia.shop.view.search

import androidx.lifecycle.Observer

class LiveDataObserver(val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean =
        other is LiveDataObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
