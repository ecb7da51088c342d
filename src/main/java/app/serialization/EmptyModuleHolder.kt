/*
 * Holds one shared SerializerModule built from five b0_2.W() results.
 */
package app.serialization

import kotlin.collections.b0_2

object EmptyModuleHolder {
    val EMPTY = SerializerModule(b0_2.W(), b0_2.W(), b0_2.W(), b0_2.W(), b0_2.W())
}
