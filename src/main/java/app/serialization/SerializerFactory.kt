/*
 * Declares a hook that builds a serializer from the serializers of a type's arguments, and two
 * fixed implementations. One throws NullPointerException on every call, and the other always
 * returns null.
 */
package app.serialization

import kotlinx.serialization.KSerializer

public abstract class SerializerFactory {
    public abstract fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>?

    public class UnsupportedSerializerFactory : SerializerFactory() {
        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>? {
            throw NullPointerException()
        }
    }

    public class NullSerializerFactory : SerializerFactory() {
        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>? = null

        /**
         * Any two NullSerializerFactory instances compare equal, whatever their identity.
         */
        override fun equals(other: Any?): Boolean = other is NullSerializerFactory

        override fun hashCode(): Int = throw NullPointerException()
    }
}
