/*
 * Wraps a function: a casts its result to so.o_2, and a_6 calls it and discards the result.
 */
package de.alrolia.shop.model.interactor

class ObservableMapper(val transform: (Any?) -> Any?) : vo.d_2<Any?, Any?>, vo.b_2<Any?> {
    override fun a(t: Any?): so.o_2<*> {
        return transform(t) as so.o_2<*>
    }

    override fun a_6(t: Any?) {
        transform(t)
    }
}
