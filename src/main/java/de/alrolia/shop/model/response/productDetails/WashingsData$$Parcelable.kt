/*
 * Wraps a WashingsData so it can travel as an Android Parcelable, with the Parceler runtime doing
 * the work. The write and read methods in the companion are mirror images and must keep the same
 * field order: an identity int, then for a new instance a null flag, the optional code and the src
 * string. An identity map (a_2) lets one instance that appears twice in a parcel be written once
 * and later referenced by its key. Private fields are read and set by name through InjectionUtil,
 * because the data class exposes them only as private vals.
 */
package de.alrolia.shop.model.response.productDetails

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `WashingsData$$Parcelable`(
    private val washingsData: WashingsData
) :  Parcelable, ParcelWrapper<WashingsData> {

    override fun getParcel(): WashingsData {
        return washingsData
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A fresh identity map per top-level write means references are only shared within this
        // one parcel.
        write(washingsData, parcel, flags, a_2())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`WashingsData$$Parcelable`> = object : Parcelable.Creator<`WashingsData$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `WashingsData$$Parcelable` {
                return `WashingsData$$Parcelable`(read(parcel, a_2())!!)
            }

            override fun newArray(size: Int): Array<`WashingsData$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: a_2): WashingsData? {
            // This is the key that write emitted first, either new or a repeat.
            val identity: Int = parcel.readInt()
            // An already known identity refers to an instance read earlier
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.") else return identityMap.get(identity) as WashingsData?
            } else {
                // The new instance is registered under a reservation before its fields are filled,
                // so a lookup of that key during this read finds an entry.
                val reservation: Int = identityMap.reserve()
                val data: WashingsData = WashingsData()
                identityMap.put(reservation, data)
                // A negative marker means the nullable code was not written
                val code: Int? = if (parcel.readInt() < 0) {
                    null
                } else {
                    parcel.readInt()
                }

                // The reads must follow write's order, which is null flag, then code, then src;
                // any mismatch shifts every later value.
                InjectionUtil.setField(WashingsData::class.java, data, "_code", code)
                InjectionUtil.setField(WashingsData::class.java, data, "_src", parcel.readString())
                identityMap.put(identity, data)
                return data
            }
        }

        @JvmStatic
        fun write(data: WashingsData?, parcel: Parcel, flags: Int, identityMap: a_2) {
            // A key of -1 means this instance has not been written into this parcel yet.
            val identity: Int = identityMap.getKey(data)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // For example, the first write of an instance with a null code emits its new key,
                // the flag -1 and then src. Any later write of the same instance emits only its
                // key.
                parcel.writeInt(identityMap.put(data))
                // The -1 flag is what read's "< 0" check detects, and with it no code int follows.
                if (InjectionUtil.getField(Any::class.java, WashingsData::class.java, data, "_code") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Any::class.java, WashingsData::class.java, data, "_code") as Int)
                }

                parcel.writeString(InjectionUtil.getField(Any::class.java, WashingsData::class.java, data, "_src") as String?)
            }
        }
    }
}
