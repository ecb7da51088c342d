/*
 * Moves a Banner through an Android Parcel. writeToParcel and CREATOR each open a fresh
 * IdentityCollection and hand it to the static write and read, which a parent parcelable can call
 * with its own shared map. Each new banner is encoded as an identity int followed by text and then
 * url, and read must consume them in that order.
 */
package de.alrolia.shop.model.response.startpage

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Banner$$Parcelable`(private val banner: Banner?) : Parcelable, ParcelWrapper<Banner?> {

    override fun getParcel(): Banner? = banner

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(banner, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Banner$$Parcelable`> = object : Parcelable.Creator<`Banner$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `Banner$$Parcelable` {
                return `Banner$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Banner$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * An identity already seen in this parcel returns the Banner built earlier. Otherwise a
         * blank Banner is created, and text and url are injected by reflection because both are
         * vals.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Banner? {
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity)
            }
            // A reserved slot marks the instance as in progress while its fields are read
            val reservation = identityMap.reserve()
            val result = Banner()
            identityMap.put(reservation, result)
            InjectionUtil.setField(Banner::class.java, result, "text", parcel.readString())
            InjectionUtil.setField(Banner::class.java, result, "url", parcel.readString())
            identityMap.put(identity, result)
            return result
        }

        /**
         * A Banner already in the map is written as its identity alone, and read turns that
         * identity back into the same instance.
         */
        @JvmStatic
        fun write(target: Banner?, parcel: Parcel, parcelableFlags: Int, identityMap: IdentityCollection) {
            val existingIdentity = identityMap.getKey(target)
            if (existingIdentity != -1) {
                parcel.writeInt(existingIdentity)
            } else {
                parcel.writeInt(identityMap.put(target))
                parcel.writeString(InjectionUtil.getField(Any::class.java, Banner::class.java, target, "text") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Banner::class.java, target, "url") as String?)
            }
        }
    }
}
