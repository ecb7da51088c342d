/*
 * MapFunction that runs the lambda and casts the result to AbstractMap.SimpleEntry; a null or any
 * other type fails.
 */
package de.alrolia.shop.model.interactor

import functions.MapFunction
import java.util.AbstractMap

class SimpleEntryMapFunction(val mapper: (Any?) -> Any?) : MapFunction {

    override fun applyMapping(it: Any?): Any? {
        return mapper(it) as AbstractMap.SimpleEntry<*, *>
    }
}
