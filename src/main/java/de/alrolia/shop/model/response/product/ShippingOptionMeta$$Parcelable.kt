package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.InjectionUtil as FieldAccessor
import org.parceler.IdentityCollection as InstanceRegistry
import org.parceler.ParcelWrapper

/**
 * [Parcelable] wrapper class which manages conversion between a [Parcel] and [ShippingOptionMeta] objects
 */
class `ShippingOptionMeta$$Parcelable`(shippingOptionMeta: ShippingOptionMeta) : Parcelable, ParcelWrapper<ShippingOptionMeta> {

    /**
     * The [ShippingOptionMeta] object managed by this wrapper
     */
    private var shippingOptionMeta: ShippingOptionMeta = shippingOptionMeta

    override fun getParcel() = shippingOptionMeta

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(shippingOptionMeta, dest!!, flags, InstanceRegistry())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`ShippingOptionMeta$$Parcelable`> = object : Parcelable.Creator<`ShippingOptionMeta$$Parcelable`> {
            // Each top-level read starts with an empty registry, so handles only resolve within
            // this one entry.
            override fun createFromParcel(source: Parcel): `ShippingOptionMeta$$Parcelable` {
                return `ShippingOptionMeta$$Parcelable`(read(source, InstanceRegistry()))
            }

            override fun newArray(size: Int): Array<`ShippingOptionMeta$$Parcelable`?> {
                return size.run { arrayOfNulls(size) }
            }
        }

        /**
         * Deserializes [ShippingOptionMeta] object from a [Parcel].
         *
         * @param parcel Parcel object from which data will be deserialized
         * @param readContext Registry of the instances already read from the [Parcel]
         *
         * @return The deserialized [ShippingOptionMeta] object
         */
        @JvmStatic
        fun read(parcel: Parcel?, readContext: InstanceRegistry): ShippingOptionMeta {
            // A null parcel throws a NullPointerException here, before anything is consumed.
            val handle: Int = parcel!!.readInt()
            if (readContext.containsKey(handle)) {
                // A handle seen again while its read is still pending would give back an
                // unfinished object, so this throws instead.
                if (readContext.isReserved(handle)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }

                return readContext.get(handle) as ShippingOptionMeta
            } else {
                // A placeholder is registered under a reserved handle first, and total is set on
                // that same instance. The registered object and the returned one are therefore
                // identical.
                val reservedHandle = readContext.reserve()
                val shippingOptionMeta = ShippingOptionMeta()
                readContext.put(reservedHandle, shippingOptionMeta)
                FieldAccessor.setField(ShippingOptionMeta::class.java, shippingOptionMeta, "total", parcel.readInt())
                readContext.put(handle, shippingOptionMeta)

                return shippingOptionMeta
            }
        }

        /**
         * Serializes [ShippingOptionMeta] object into a [Parcel].
         *
         * @param shippingOptionMeta [ShippingOptionMeta] object to be parceled
         * @param parcel Parcel object into which data will be serialized
         * @param flags Additional flags about how the object should be written.
         * @param writeContext Registry of the instances already written to the [Parcel]
         */
        @JvmStatic
        fun write(shippingOptionMeta: ShippingOptionMeta, parcel: Parcel, flags: Int, writeContext: InstanceRegistry) {
            // A result of -1 means not yet written in this context. A repeat writes only its
            // handle, which read resolves from its registry.
            val handle: Int = writeContext.getKey(shippingOptionMeta)
            if (handle != -1) {
                parcel.writeInt(handle)
            } else {
                // The handle int comes before the single total int, matching the two reads in
                // read.
                parcel.writeInt(writeContext.put(shippingOptionMeta))
                parcel.writeInt(FieldAccessor.getField(Any::class.java, ShippingOptionMeta::class.java, shippingOptionMeta, "total") as Int)
            }
        }
    }
}
