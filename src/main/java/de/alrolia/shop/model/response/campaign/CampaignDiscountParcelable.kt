package de.alrolia.shop.model.response.campaign

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.InjectionUtil as FieldInjection

/**
 * Parcelable wrapper for CampaignDiscount, in the shape Parceler generates; write and read use
 * the same field order (percentage, type, mode, value). A null discount travels as identity 0.
 */
class `CampaignDiscount$$Parcelable`(private val campaignDiscount: CampaignDiscount?) : Parcelable, ParcelWrapper<CampaignDiscount?> {

    override fun getParcel(): CampaignDiscount? = campaignDiscount

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(campaignDiscount, dest, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<`CampaignDiscount$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) =
                `CampaignDiscount$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int): Array<`CampaignDiscount$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun write(discount: CampaignDiscount?, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            val key = identity.getKey(discount)
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                parcel.writeInt(identity.put(discount))
                parcel.writeFloat(FieldInjection.getField(Any::class.java, CampaignDiscount::class.java, discount, "percentage") as Float)
                parcel.writeString(FieldInjection.getField(Any::class.java, CampaignDiscount::class.java, discount, "type") as String?)
                parcel.writeString(FieldInjection.getField(Any::class.java, CampaignDiscount::class.java, discount, "mode") as String?)
                parcel.writeString(FieldInjection.getField(Any::class.java, CampaignDiscount::class.java, discount, "value") as String?)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): CampaignDiscount? {
            val key = parcel.readInt()
            if (identity.containsKey(key)) {
                if (identity.isReserved(key)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identity.get(key) as CampaignDiscount?
            }
            val reserved = identity.reserve()
            val discount = CampaignDiscount()
            identity.put(reserved, discount)
            FieldInjection.setField(CampaignDiscount::class.java, discount, "percentage", parcel.readFloat())
            FieldInjection.setField(CampaignDiscount::class.java, discount, "type", parcel.readString())
            FieldInjection.setField(CampaignDiscount::class.java, discount, "mode", parcel.readString())
            FieldInjection.setField(CampaignDiscount::class.java, discount, "value", parcel.readString())
            identity.put(key, discount)
            return discount
        }
    }
}
