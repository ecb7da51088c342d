/*
 * Reads a vendors value that arrives as a single Int or as a list of Ints, and writes it back in
 * the same shape. Decoding tries decodeInt first and, if that throws, decodes a List<Int> instead.
 */
package vendors

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class VendorsArraySerializer(
) : KSerializer<Any> {
    /**
     * The descriptor is Int's even when a list is written.
     */
    override val descriptor: SerialDescriptor = Int.serializer().descriptor

    override fun deserialize(decoder: Decoder): Any =
        runCatching {
            decoder.decodeInt()
        }.getOrElse {
            decoder.decodeSerializableValue(ListSerializer(Int.serializer()))
        }


    /**
     * The runtime type picks the encoder, and any value other than an Int or a List throws
     * IllegalStateException through error.
     */
    override fun serialize(encoder: Encoder, value: Any) {
        if (value is Int) {
            encoder.encodeSerializableValue(Int.serializer(), value)
        } else if (value is List<*>) {
            encoder.encodeSerializableValue(ListSerializer(Int.serializer()),
                value as List<Int>
            )
        } else {
            error("Unexpected vendors array serialization")
        }
    }
}
