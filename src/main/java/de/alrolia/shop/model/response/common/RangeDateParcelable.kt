/*
 * Carries a RangeDate across an Android Parcel, copying its three private fields through the
 * Parceler field accessor. Write and read share one layout: an identity key, then _end, then
 * _start, then the range flag, so the order of steps in both must stay the same. An
 * IdentityCollection passed through both sides lets an instance already seen in the same pass be
 * written as its key alone and resolved back to the same object on read.
 */
package de.alrolia.shop.model.response.common

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.InjectionUtil as FieldAccessor
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

class `RangeDate$$Parcelable`(private val rangeDate: RangeDate) : Parcelable, ParcelWrapper<RangeDate> {

    override fun getParcel(): RangeDate {
        return rangeDate
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(rangeDate, dest, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<`RangeDate$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `RangeDate$$Parcelable` {
                return `RangeDate$$Parcelable`(`RangeDate$$Parcelable`.read(parcel, IdentityCollection())!!)
            }

            override fun newArray(size: Int): Array<`RangeDate$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(obj: de.alrolia.shop.model.response.common.RangeDate?, dest: Parcel, flags: Int, identity: IdentityCollection) {
            // A key other than -1 means this object was already written in this pass, so only its
            // key is emitted and the fields are skipped.
            val id = identity.getKey(obj)
            if (id != -1) {
                dest.writeInt(id)
            } else {
                dest.writeInt(identity.put(obj))
                dest.writeString(FieldAccessor.getField(Any::class.java, RangeDate::class.java, obj, "_end") as String?)
                dest.writeString(FieldAccessor.getField(Any::class.java, RangeDate::class.java, obj, "_start") as String?)
                // A null flag is written as -1, otherwise 1 followed by the value
                if (FieldAccessor.getField(Any::class.java, RangeDate::class.java, obj, "_range") == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(
                        if (FieldAccessor.getField(
                                Any::class.java, RangeDate::class.java,
                                obj,
                                "_range"
                            ) as Boolean
                        ) 1 else 0
                    )
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): de.alrolia.shop.model.response.common.RangeDate? {
            val id = parcel.readInt()
            val __result: RangeDate?
            if (identity.containsKey(id)) {
                // A key that is reserved but not yet filled means the instance is still being
                // built and refers back to itself, which this path cannot resolve.
                if (identity.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                __result = identity.get(id) as RangeDate?
            } else {
                // A placeholder key is reserved and the new, empty instance is registered before
                // its fields are read, so the same key met again later in this pass resolves to
                // this object.
                val tmpRangeDate = identity.reserve()
                __result = RangeDate()
                identity.put(tmpRangeDate, __result)
                FieldAccessor.setField(
                    RangeDate::class.java,
                    __result,
                    "_end",
                    parcel.readString()
                )
                FieldAccessor.setField(
                    RangeDate::class.java,
                    __result,
                    "_start",
                    parcel.readString()
                )
                FieldAccessor.setField(
                    RangeDate::class.java,
                    __result,
                    "_range",
                    if (parcel.readInt() < 0) null else parcel.readInt() == 1
                )
                // Registers the finished instance under the key read from the parcel, so later
                // references to that key return this same object.
                identity.put(id, __result)
            }
            return __result
        }
    }

}
