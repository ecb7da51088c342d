/*
 * write sends a reference id, then percentage, type, mode and value in that order, reading the
 * fields by reflection. read sets them by reflection in the same order on a new CampaignDiscount.
 * Both sides key an identity collection by those ids, so one instance written twice in a parcel
 * comes back as one instance.
 */
package de.alrolia.shop.model.response.campaign

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `CampaignDiscount$$Parcelable`(private val campaignDiscount: CampaignDiscount?) : Parcelable,
    ParcelWrapper<CampaignDiscount?> {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(campaignDiscount, parcel, flags, a_2())
    }

    override fun getParcel(): CampaignDiscount? {
        return campaignDiscount
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`CampaignDiscount$$Parcelable`> = object : Parcelable.Creator<`CampaignDiscount$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `CampaignDiscount$$Parcelable` {
                return `CampaignDiscount$$Parcelable`(read(parcel, a_2()))
            }

            override fun newArray(size: Int): Array<`CampaignDiscount$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: a_2): CampaignDiscount? {
            val __restore_ref_id = parcel.readInt()
            // A known id means this instance was already read from this parcel. For example, id 3
            // met again returns the object stored under 3. A reserved id means an object was
            // reached again while it was still being built, and that throws.
            if (identity.containsKey(__restore_ref_id)) {
                if (identity.isReserved(__restore_ref_id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identity.get(__restore_ref_id) as CampaignDiscount?
            }
            // The instance is registered before its fields are read, so nested reads that meet
            // this id get it instead of recursing.
            val __parent_ref_id = identity.reserve()
            val __copy = CampaignDiscount()
            identity.put(__parent_ref_id, __copy)
            // This order must match write exactly: a Parcel stores no names, so a reordered or
            // added field shifts every value after it.
            InjectionUtil.setField(CampaignDiscount::class.java, __copy, "percentage", parcel.readFloat())
            InjectionUtil.setField(CampaignDiscount::class.java, __copy, "type", parcel.readString())
            InjectionUtil.setField(CampaignDiscount::class.java, __copy, "mode", parcel.readString())
            InjectionUtil.setField(CampaignDiscount::class.java, __copy, "value", parcel.readString())
            identity.put(__restore_ref_id, __copy)
            return __copy
        }

        @JvmStatic
        fun write(campaignDiscount: CampaignDiscount?, parcel: Parcel, flags: Int, identity: a_2) {
            // getKey gives -1 for an instance not yet written. Otherwise only its id goes out, and
            // the reader resolves it from its own collection.
            val __restore_cache_ref_id = identity.getKey(campaignDiscount)
            if (__restore_cache_ref_id != -1) {
                parcel.writeInt(__restore_cache_ref_id)
                return
            }
            // put registers the instance and returns its new id, which leads the record so that
            // read keys the instance the same way.
            parcel.writeInt(identity.put(campaignDiscount))
            parcel.writeFloat(InjectionUtil.getField(Any::class.java, CampaignDiscount::class.java, campaignDiscount, "percentage") as Float)
            parcel.writeString(InjectionUtil.getField(Any::class.java, CampaignDiscount::class.java, campaignDiscount, "type") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, CampaignDiscount::class.java, campaignDiscount, "mode") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, CampaignDiscount::class.java, campaignDiscount, "value") as String?)
        }
    }
}
