/*
 * Carries a FreeShippingThreshold across an Android Parcel by reading and writing its three
 * private fields through reflection. write and read must handle the fields in the same order: DE,
 * then AT, then NL, each as a Java-serialized DEModel. An identity collection passed through both
 * calls lets an instance that was already written be sent again as only its integer key.
 * writeToParcel and CREATOR each start with a new identity collection.
 */
package de.alrolia.shop.model.response.merchant

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `FreeShippingThreshold$$Parcelable`(
    private val freeShippingThreshold: FreeShippingThreshold?
) : Parcelable, ParcelWrapper<FreeShippingThreshold> {


    companion object {
        /**
         * The identity key is read first. A key already in the map returns the stored instance, so
         * shared references stay shared. A key that is only reserved means that instance is still
         * being built, so reading stops with an exception.
         */
        @JvmStatic
        fun read(input: Parcel, identityMap: a_2): FreeShippingThreshold {
            val identity = input.readInt()
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                            "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as FreeShippingThreshold
            }
            // The new, still empty instance is registered under a reserved slot before any of its
            // fields are read.
            val viewModel = identityMap.reserve()

            val freeShippingThreshold = FreeShippingThreshold()
            identityMap.put(viewModel, freeShippingThreshold)
            // The fields are private vals, so they are set reflectively
            InjectionUtil.setField(FreeShippingThreshold::class.java, freeShippingThreshold, "_de", input.readSerializable() as DEModel?)
            InjectionUtil.setField(FreeShippingThreshold::class.java, freeShippingThreshold, "_at", input.readSerializable() as DEModel?)
            InjectionUtil.setField(FreeShippingThreshold::class.java, freeShippingThreshold, "_nl", input.readSerializable() as DEModel?)
            // The instance is also stored under the key read from the stream, so later occurrences
            // of that key resolve to this object.
            identityMap.put(identity, freeShippingThreshold)
            return freeShippingThreshold
        }

        @JvmStatic
        fun write(freeShippingThreshold: FreeShippingThreshold?, dest: Parcel, flags: Int, identityMap: a_2) {
            val key = identityMap.getKey(freeShippingThreshold)
            // A key of -1 means this instance is not yet in the collection. Otherwise only the key
            // is written, and read returns the object it already built.
            if (key != -1) {
                dest.writeInt(key)
            } else {
                dest.writeInt(identityMap.put(freeShippingThreshold))
                // The field order here must match read: _de, _at, _nl.
                dest.writeSerializable(InjectionUtil.getField(Any::class.java, FreeShippingThreshold::class.java, freeShippingThreshold, "_de") as Serializable?)
                dest.writeSerializable(InjectionUtil.getField(Any::class.java, FreeShippingThreshold::class.java, freeShippingThreshold, "_at") as Serializable?)
                dest.writeSerializable(InjectionUtil.getField(Any::class.java, FreeShippingThreshold::class.java, freeShippingThreshold, "_nl") as Serializable?)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`FreeShippingThreshold$$Parcelable`> =
            object : Parcelable.Creator<`FreeShippingThreshold$$Parcelable`> {
                // Each top-level parcel gets its own identity collection, so keys from other
                // parcels are not reused.
                override fun createFromParcel(source: Parcel): `FreeShippingThreshold$$Parcelable` {
                    return `FreeShippingThreshold$$Parcelable`(read(source, a_2()))
                }

                override fun newArray(size: Int): Array<`FreeShippingThreshold$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(freeShippingThreshold, dest, flags, a_2())
    }

    override fun getParcel(): FreeShippingThreshold? {
        return freeShippingThreshold
    }
}
