package de.alrolia.shop.model.interactor

import functions.MapFunction

/** [kind] selects the type the mapped result is cast to. */
class SwitchingMapFunction(val kind: Int, val mapper: (Any?) -> Any?) :
    MapFunction {

    override fun applyMapping(it: Any?): Any? {
        // Any kind other than 0 or 1, negatives included, expects a Pair. A mismatched result
        // throws.
        return when (kind) {
            0 -> mapper(it) as List<*>
            1 -> mapper(it) as so.o_2<*>
            else -> mapper(it) as Pair<*, *>
        }
    }
}
