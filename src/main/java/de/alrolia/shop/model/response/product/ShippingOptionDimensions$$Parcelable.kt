package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.InjectionUtil as FieldAccessor
import org.parceler.IdentityCollection as InstanceRegistry
import org.parceler.ParcelWrapper

/**
 * [Parcelable] wrapper class which manages conversion between a [Parcel] and [ShippingOptionDimensions] objects
 */
class `ShippingOptionDimensions$$Parcelable`(shippingOptionDimensions: ShippingOptionDimensions) : Parcelable, ParcelWrapper<ShippingOptionDimensions> {

    /**
     * The [ShippingOptionDimensions] object managed by this wrapper
     */
    private var shippingOptionDimensions: ShippingOptionDimensions = shippingOptionDimensions

    override fun getParcel() = shippingOptionDimensions

    override fun describeContents() = 0

    /**
     * A fresh registry per call means back references only span this one write. A null dest fails
     * here with a NullPointerException.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(shippingOptionDimensions, dest!!, flags, InstanceRegistry())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`ShippingOptionDimensions$$Parcelable`> = object : Parcelable.Creator<`ShippingOptionDimensions$$Parcelable`> {

            override fun createFromParcel(source: Parcel?): `ShippingOptionDimensions$$Parcelable` {
                // Each top-level read starts with an empty registry, so handles only resolve
                // within this one entry.
                return `ShippingOptionDimensions$$Parcelable`(read(source!!, InstanceRegistry()))
            }

            override fun newArray(size: Int): Array<`ShippingOptionDimensions$$Parcelable`?> {
                return size.run { arrayOfNulls(size) }
            }
        }

        /**
         * Deserializes [ShippingOptionDimensions] object from a [Parcel].
         *
         * @param parcel Parcel object from which data will be deserialized
         * @param readContext Registry of the instances already read from the [Parcel]
         *
         * @return The deserialized [ShippingOptionDimensions] object
         */
        @JvmStatic
        fun read(parcel: Parcel, readContext: InstanceRegistry): ShippingOptionDimensions {
            val handle: Int = parcel!!.readInt()
            if (readContext.containsKey(handle)) {
                // A known handle that is still pending belongs to an object whose read has not
                // finished. It throws rather than return a half-filled instance.
                if (readContext.isReserved(handle)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }

                return readContext.get(handle) as ShippingOptionDimensions
            } else {
                // The instance is registered under a reserved handle before its fields are read,
                // so it is in the registry while still being filled.
                val reservedHandle = readContext.reserve()
                val shippingOptionDimensions = ShippingOptionDimensions()
                readContext.put(reservedHandle, shippingOptionDimensions)

                // Fields are read in the order write emits them: unit, type, value. Changing one
                // side alone shifts every read that follows.
                FieldAccessor.setField(ShippingOptionDimensions::class.java, shippingOptionDimensions, "unit", parcel!!.readString())
                FieldAccessor.setField(ShippingOptionDimensions::class.java, shippingOptionDimensions, "type", parcel!!.readString())
                FieldAccessor.setField(ShippingOptionDimensions::class.java, shippingOptionDimensions, "value", parcel!!.readDouble())

                // Storing under the handle taken from the parcel makes later occurrences of that
                // handle return this same instance.
                readContext.put(handle, shippingOptionDimensions)

                return shippingOptionDimensions
            }
        }

        /**
         * Serializes [ShippingOptionDimensions] object into a [Parcel].
         *
         * @param shippingOptionDimensions [ShippingOptionDimensions] object to be parceled
         * @param parcel Parcel object into which data will be serialized
         * @param flags Additional flags about how the object should be written.
         * @param writeContext Registry of the instances already written to the [Parcel]
         */
        @JvmStatic
        fun write(shippingOptionDimensions: ShippingOptionDimensions, parcel: Parcel, flags: Int, writeContext: InstanceRegistry) {
            // A handle of -1 means this instance is not yet in this write context. Any other value
            // is written alone as a back reference.
            val handle: Int = writeContext.getKey(shippingOptionDimensions)
            if (handle != -1) {
                parcel!!.writeInt(handle)
            } else {
                // The newly added handle comes before the fields, matching read, which takes the
                // handle int first.
                parcel!!.writeInt(writeContext.put(shippingOptionDimensions))
                parcel!!.writeString(FieldAccessor.getField(Any::class.java, ShippingOptionDimensions::class.java, shippingOptionDimensions, "unit") as String?)
                parcel!!.writeString(FieldAccessor.getField(Any::class.java, ShippingOptionDimensions::class.java, shippingOptionDimensions, "type") as String?)
                parcel!!.writeDouble(FieldAccessor.getField(Any::class.java, ShippingOptionDimensions::class.java, shippingOptionDimensions, "value") as Double)
            }
        }
    }
}
