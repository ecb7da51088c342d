/*
 * Moves a VariantFormats between an Android Parcel and memory by wrapping it as a Parcelable.
 * writeToParcel and CREATOR each start a fresh identity tracker and pass it to write or read. Each
 * instance is written as an int id, followed on its first appearance by its two private string
 * fields, which InjectionUtil reads and sets by reflection. An instance seen again is sent as its
 * id alone and read back as the same object, so write and read must keep one field order.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as IdentityTracker
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `VariantFormats$$Parcelable`(private val variantFormats: VariantFormats?) : Parcelable,
    ParcelWrapper<VariantFormats> {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`VariantFormats$$Parcelable`> =
            object : Parcelable.Creator<`VariantFormats$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `VariantFormats$$Parcelable` {
                    return `VariantFormats$$Parcelable`(read(parcel, IdentityTracker()))
                }

                override fun newArray(size: Int): Array<`VariantFormats$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityTracker): VariantFormats? {
            // Every record starts with the id, and a known id means nothing else was written for
            // it, so nothing more is read.
            val id = parcel.readInt()
            val exists = identityMap.containsKey(id)
            if (exists) {
                // A reserved id belongs to an instance still being built, which means an
                // unresolvable cycle, so the method throws.
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(id) as VariantFormats?
            } else {
                // The slot is reserved and then filled with the bare object before any field is
                // read.
                val visited = identityMap.reserve()
                val obj0 = VariantFormats()
                identityMap.put(visited, obj0)
                val fieldName0 = "_large450"
                // Strings are read in the order write wrote them, _large450 then _original;
                // swapping the order on either side shifts each value into the wrong field.
                InjectionUtil.setField(VariantFormats::class.java,obj0, fieldName0, parcel.readString())
                val fieldName1 = "_original"
                InjectionUtil.setField(VariantFormats::class.java,obj0, fieldName1, parcel.readString())
                identityMap.put(id, obj0)
                return obj0
            }
        }

        @JvmStatic
        fun write(variantFormats: VariantFormats?, parcel: Parcel, flags: Int, identityMap: IdentityTracker) {
            // -1 means the instance has not been written yet
            val id = identityMap.getKey(variantFormats)
            // For example, writing one instance twice with the same tracker gives the id and two
            // strings, then the id alone again.
            if (id != -1) {
                parcel.writeInt(id)
                return
            }

            // put hands out a new id, which the reader finds unknown, so it goes on to read the
            // two strings that follow.
            val tmp = identityMap.put(variantFormats)
            parcel.writeInt(tmp)
            val fieldName0 = "_large450"
            parcel.writeString(InjectionUtil.getField(Any::class.java, VariantFormats::class.java, variantFormats, fieldName0) as String?)
            val fieldName1 = "_original"
            parcel.writeString(InjectionUtil.getField(Any::class.java, VariantFormats::class.java, variantFormats, fieldName1) as String?)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(variantFormats, parcel, flags, IdentityTracker())
    }

    override fun getParcel(): VariantFormats? = variantFormats

}
