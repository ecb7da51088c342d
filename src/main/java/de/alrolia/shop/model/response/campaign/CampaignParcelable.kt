/*
 * Writes a Campaign into an Android Parcel and rebuilds it, reading and setting its private fields
 * by reflection through Parceler's InjectionUtil. write and read must handle the fields in exactly
 * the same order and encoding, because the parcel holds only positional values. Nested RangeDate,
 * CampaignDiscount, ImagesElement and ApiTypedEntity values go through their own wrappers, which
 * share one IdentityCollection. _embedded travels as a Java Serializable. Through the
 * IdentityCollection, an instance written earlier in the same parcel is stored as its key alone
 * and resolved back to the same object on reading.
 */
package de.alrolia.shop.model.response.campaign

import android.os.Parcel
import android.os.Parcelable
import de.alrolia.shop.model.response.common.ApiTypedEntity
import de.alrolia.shop.model.response.common.`ApiTypedEntity$$Parcelable`
import de.alrolia.shop.model.response.common.RangeDate
import de.alrolia.shop.model.response.common.`RangeDate$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.InjectionUtil
import java.io.Serializable
import java.util.ArrayList

/**
 * Wraps one Campaign so that Android can parcel it, and getParcel hands the same instance back.
 */
class `Campaign$$Parcelable`(private val campaign: Campaign) :
    Parcelable,
    ParcelWrapper<Campaign> {

    override fun getParcel() = campaign

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write starts a fresh IdentityCollection, so shared instances are detected
        // only within this one parcel.
        write(campaign, parcel, flags, IdentityCollection())
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unchecked_cast")
        @JvmField val CREATOR = object : Parcelable.Creator<`Campaign$$Parcelable`> {
            // Each top-level read uses a fresh IdentityCollection, which mirrors writeToParcel.
            override fun createFromParcel(parcel: Parcel) =
                `Campaign$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int) = arrayOfNulls<`Campaign$$Parcelable`>(size)
        }

        @Suppress("unchecked_cast")
        @JvmStatic
        fun write(campaign: Campaign, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            // getKey gives -1 for an unseen instance, and otherwise only the existing key is
            // written as a back-reference.
            val identityKey = identity.getKey(campaign)
            if (identityKey != -1) {
                parcel.writeInt(identityKey)
            } else {
                // Registering before the fields are written lets a nested reference to this same
                // campaign be written as this key.
                val key = identity.put(campaign)
                parcel.writeInt(key)
                `RangeDate$$Parcelable`.write(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "_activeTime") as RangeDate?, parcel, flags, identity)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "_subtitle") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "_name") as String?)
                // -1 marks a null list, and otherwise the size precedes the strings, so null and
                // empty (size 0) stay distinct.
                if (InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "_flags") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt((InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "_flags") as List<*>).size)
                    for (flag in InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "_flags") as List<String?>) {
                        parcel.writeString(flag)
                    }
                }
                parcel.writeString(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "_bgColor") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "_title") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "_image") as String?)
                // The wishlist flag is carried as 1 or 0 even though JSON skips it.
                parcel.writeInt(if (InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "isAddedToWishList") as Boolean) 1 else 0)
                `CampaignDiscount$$Parcelable`.write(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "_discount") as CampaignDiscount?, parcel, flags, identity)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "_positionedBy") as String?)
                // Relies on the Embedded value being java.io.Serializable for this cast.
                parcel.writeSerializable(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "_embedded") as Serializable?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "_format") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "_id") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "_description") as String?)
                `ImagesElement$$Parcelable`.write(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "_images") as ImagesElement?, parcel, flags, identity)
                `ApiTypedEntity$$Parcelable`.write(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "_target") as ApiTypedEntity, parcel, flags, identity)
                // Null is written as -1 alone, and a value as 1 followed by the value, so position
                // 5 becomes the ints 1, 5.
                if (InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "_position") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "_position") as Int)
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): Campaign {
            // The first int is the instance key that write put first.
            val identityKey = parcel.readInt()
            // A known key either returns the instance already built or, if the key is only
            // reserved because construction is still in progress, signals a reference loop.
            if (identity.containsKey(identityKey)) {
                if (!identity.isReserved(identityKey)) {
                    return identity.get(identityKey) as Campaign
                } else {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
            } else {
                // Reserves a slot and registers a default Campaign at once, before its nested
                // fields are read.
                val reservation = identity.reserve()
                val campaign = Campaign()

                identity.put(reservation, campaign)
                InjectionUtil.setField(Campaign::class.java, campaign, "_activeTime", `RangeDate$$Parcelable`.read(parcel, identity))
                InjectionUtil.setField(Campaign::class.java, campaign, "_subtitle", parcel.readString())
                InjectionUtil.setField(Campaign::class.java, campaign, "_name", parcel.readString())
                // A negative size restores null, and 0 restores an empty list.
                val flagsSize = parcel.readInt()
                var flags: ArrayList<String?>?
                if (flagsSize < 0) {
                    flags = null
                } else {
                    flags = ArrayList<String?>(flagsSize)
                    for (index in 0 until flagsSize) {
                        flags.add(parcel.readString())
                    }
                }
                InjectionUtil.setField(Campaign::class.java, campaign, "_flags", flags)
                InjectionUtil.setField(Campaign::class.java, campaign, "_bgColor", parcel.readString())
                InjectionUtil.setField(Campaign::class.java, campaign, "_title", parcel.readString())
                InjectionUtil.setField(Campaign::class.java, campaign, "_image", parcel.readString())
                // Any value other than 1 reads as false.
                val isAddedToWishList = parcel.readInt() == 1

                InjectionUtil.setField(Campaign::class.java, campaign, "isAddedToWishList", isAddedToWishList)
                InjectionUtil.setField(Campaign::class.java, campaign, "_discount", `CampaignDiscount$$Parcelable`.read(parcel, identity))
                InjectionUtil.setField(Campaign::class.java, campaign, "_positionedBy", parcel.readString())
                InjectionUtil.setField(Campaign::class.java, campaign, "_embedded", parcel.readSerializable() as Embedded?)
                InjectionUtil.setField(Campaign::class.java, campaign, "_format", parcel.readString())
                InjectionUtil.setField(Campaign::class.java, campaign, "_id", parcel.readString())
                InjectionUtil.setField(Campaign::class.java, campaign, "_description", parcel.readString())
                InjectionUtil.setField(Campaign::class.java, campaign, "_images", `ImagesElement$$Parcelable`.read(parcel, identity))
                InjectionUtil.setField(Campaign::class.java, campaign, "_target", `ApiTypedEntity$$Parcelable`.read(parcel, identity))
                val position: Int?
                position = if (parcel.readInt() < 0) null as Int? else parcel.readInt()
                InjectionUtil.setField(Campaign::class.java, campaign, "_position", position)
                // Registers the campaign under the key read from the parcel, so later
                // back-references to that key return this instance.
                identity.put(identityKey, campaign)
                return campaign
            }
        }
    }
}
