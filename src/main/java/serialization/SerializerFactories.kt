/*
 * Top-level functions that hand the given serializers to kotlinx.serialization internal factories
 * and return the result.
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.e_2
import kotlinx.serialization.internal.g1_2
import kotlinx.serialization.internal.s0_2

public fun <T> collectionSerializer(elementSerializer: KSerializer<T>) = e_2(elementSerializer)

public fun <K, V> mapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>) =
    s0_2(keySerializer, valueSerializer)

// Wraps the serializer unless its descriptor already accepts null
@Suppress("UNCHECKED_CAST")
public fun <T : Any> KSerializer<T>.nullable(): KSerializer<T?> {
    // The cast changes only the static type; generic erasure means nothing is checked at runtime.
    return if (descriptor.c()) this as KSerializer<T?> else g1_2(this)
}
