package de.alrolia.shop.model.interactor

class ConditionalMapper(val kind: Int, val transform: (Any?) -> Any?) : vo.d_2<Any?, Any?>, vo.b_2<Any?> {
    // Kind 0 maps to an observable, any other kind to a single
    override fun a(t: Any?): Any? {
        return when (kind) {
            0 -> transform(t) as so.k_2<*>
            else -> transform(t) as so.o_2<*>
        }
    }

    override fun a_6(t: Any?) {
        // Both branches call transform the same way, so kind never changes the outcome.
        when (kind) {
            2 -> transform(t)
            else -> transform(t)
        }
    }
}
