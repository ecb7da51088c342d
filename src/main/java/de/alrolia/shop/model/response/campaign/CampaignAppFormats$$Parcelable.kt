/*
 * Lets a CampaignAppFormats travel in an Android Parcel by reading and writing its two private
 * string fields through InjectionUtil reflection. write and read share one layout: first an int
 * identity key, then, only the first time an object appears, the "_original" and "_medium215"
 * strings in that order. Each top-level write or read uses its own IdentityCollection to track
 * objects already seen. A repeated reference is therefore sent as its key alone and restored as
 * the same instance.
 */
package de.alrolia.shop.model.response.campaign

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `CampaignAppFormats$$Parcelable`(
        private val campaignAppFormats: CampaignAppFormats?
) : ParcelWrapper<CampaignAppFormats>, Parcelable {
    override fun describeContents(): Int = 0
    /**
     * A fresh IdentityCollection per call means keys only have meaning inside this one parcel.
     */
    override fun writeToParcel(
            parcel: Parcel,
            flags: Int
    ): Unit = write(campaignAppFormats, parcel, flags, org.parceler.IdentityCollection())

    override fun getParcel(): CampaignAppFormats? = campaignAppFormats

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<`CampaignAppFormats$$Parcelable`> = object :
                Parcelable.Creator<`CampaignAppFormats$$Parcelable`> {
            // Starts its own IdentityCollection, just as writeToParcel does, so reading mirrors
            // writing.
            override fun createFromParcel(source: Parcel) =
                    `CampaignAppFormats$$Parcelable`(
                            read(source, org.parceler.IdentityCollection())
                            )

            override fun newArray(size: Int): Array<`CampaignAppFormats$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun read(source: Parcel, identity: a_2): CampaignAppFormats? {
            // A key already present in the collection means this object was decoded earlier in the
            // same parcel.
            val identityKey = source.readInt()
            return when {
                identity.containsKey(identityKey) -> {
                    // A reserved slot that is not yet filled means the object refers back to
                    // itself while it is still being built, so decoding stops.
                    if (identity.isReserved(identityKey)) {
                        throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                    }
                    identity.get(identityKey) as CampaignAppFormats?
                }
                else -> {
                    // Reserve a slot first so that nested references resolve to this instance
                    val reservation = identity.reserve()
                    // The empty instance goes into the reserved slot before its fields are set.
                    // The fields are then filled in the order write emitted them.
                    val parcel__original = CampaignAppFormats(
                    ).let {
                        identity.put(reservation, it)
                        it
                    }.apply {
                        InjectionUtil.setField((CampaignAppFormats::class.java), this, "_original", source.readString())
                        InjectionUtil.setField((CampaignAppFormats::class.java), this, "_medium215", source.readString())
                    }
                    // Registering the instance under the stream key makes later copies of that key
                    // return this same object.
                    identity.put(identityKey, parcel__original)
                    parcel__original
                }
            }
        }

        @JvmStatic
        fun write(
                campaignAppFormats: CampaignAppFormats?,
                parcel: Parcel,
                flags: Int,
                identity: a_2
        ) {
            // A key of -1 means this object has not been written yet; otherwise only its key is
            // written.
            val identityKey = identity.getKey(campaignAppFormats)
            when {
                identityKey != -1 -> parcel.writeInt(identityKey)

                else -> {
                    // put assigns a new key, which is written before the fields. The field order
                    // here must match read.
                    parcel.writeInt(identity.put(campaignAppFormats))
                    parcel.writeString((InjectionUtil.getField(Any::class.java, (CampaignAppFormats::class.java), campaignAppFormats, "_original")) as String?)
                    parcel.writeString((InjectionUtil.getField(Any::class.java, (CampaignAppFormats::class.java), campaignAppFormats, "_medium215")) as String?)
                }
            }
        }
    }
}
