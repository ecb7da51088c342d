/*
 * Adapts one target object to three callback interfaces: it is called as a function for mapping
 * and plain callbacks, and as an ErrorCallback for errors.
 */
package de.alrolia.shop.model.interactor

import app.result.ErrorCallback

class ListMapper(val target: Any?) : vo.d_2<Any?, Any?>, vo.b_2<Any?>, sc.d_2 {
    override fun a(t: Any?): List<Any> {
        return (target as (Any?) -> Any?)(t) as List<Any>
    }

    /**
     * A null target is skipped; a target that is not an ErrorCallback throws ClassCastException.
     */
    override fun g(e: Exception) {
        (target as ErrorCallback?)?.onError(e)
    }

    override fun a_6(t: Any?) {
        (target as (Any?) -> Any?)(t)
    }
}
