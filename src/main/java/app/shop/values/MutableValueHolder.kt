/*
 * ValueStore that also supplies its value through get and supports reset.
 */
package app.shop.values

import app.shop.functions.ValueSupplier

interface MutableValueHolder<V> : ValueStore<V>, ValueSupplier<V>{

    override fun get(): V

    fun reset()
}
