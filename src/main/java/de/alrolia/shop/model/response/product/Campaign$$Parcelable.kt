/*
 * Moves a product-level Campaign across an Android Parcel and rebuilds it. The static write sends
 * a reference id and, for a first occurrence, the id and _name strings. The static read mirrors
 * this and returns the already built instance when an id repeats. As a result, one Campaign shared
 * by several parents is rebuilt only once per parcel.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Campaign$$Parcelable`(private val campaign: Campaign?) : Parcelable,
    ParcelWrapper<Campaign?> {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(campaign, parcel, flags, a_2())
    }

    override fun getParcel(): Campaign? {
        return campaign
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`Campaign$$Parcelable`> = object : Parcelable.Creator<`Campaign$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Campaign$$Parcelable` {
                // Reading starts its own new collection, matching the fresh one writeToParcel
                // started, so ids line up from the start of the parcel.
                return `Campaign$$Parcelable`(read(parcel, a_2()))
            }

            override fun newArray(size: Int): Array<`Campaign$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: a_2): Campaign? {
            val __restore_ref_id = parcel.readInt()
            if (identity.containsKey(__restore_ref_id)) {
                if (identity.isReserved(__restore_ref_id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identity.get(__restore_ref_id) as Campaign?
            }
            // A slot is reserved and filled with the empty copy before either string is read.
            val __parent_ref_id = identity.reserve()
            val __copy = Campaign()
            identity.put(__parent_ref_id, __copy)
            InjectionUtil.setField(Campaign::class.java, __copy, "id", parcel.readString())
            InjectionUtil.setField(Campaign::class.java, __copy, "_name", parcel.readString())
            // The copy is also stored under the id the writer sent, which later back references in
            // this parcel look up.
            identity.put(__restore_ref_id, __copy)
            return __copy
        }

        @JvmStatic
        fun write(campaign: Campaign?, parcel: Parcel, flags: Int, identity: a_2) {
            val __restore_cache_ref_id = identity.getKey(campaign)
            if (__restore_cache_ref_id != -1) {
                parcel.writeInt(__restore_cache_ref_id)
                return
            }
            // put assigns the id that read will later find. It is written before the fields so
            // that read sees it first.
            parcel.writeInt(identity.put(campaign))
            parcel.writeString(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "id") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "_name") as String?)
        }
    }
}
