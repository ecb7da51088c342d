/*
 * Wraps a WishlistProductsResponse as an Android Parcelable, using the same identity-tracking
 * scheme as the VariantFormats wrapper. Each instance is written as a single int id. Reading an
 * unknown id builds a new WishlistProductsResponse with its constructor defaults and registers it
 * under that id, while a known id returns the instance already built. Only the id is exchanged
 * through the parcel.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as IdentityTracker
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `WishlistProductsResponse$$Parcelable`(private val wishlistProductsResponse: WishlistProductsResponse?) : Parcelable, ParcelWrapper<WishlistProductsResponse>  {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`WishlistProductsResponse$$Parcelable`> = object : Parcelable.Creator<`WishlistProductsResponse$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `WishlistProductsResponse$$Parcelable` {
                return `WishlistProductsResponse$$Parcelable`(read(parcel, IdentityTracker()))
            }

            override fun newArray(size: Int): Array<`WishlistProductsResponse$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityTracker): WishlistProductsResponse? {
            val id = parcel.readInt()
            val exists = identityMap.containsKey(id)
            if (exists) {
                // A reserved id marks an instance that is still under construction, so the loop
                // error is thrown.
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(id) as WishlistProductsResponse?
            } else {
                val visited = identityMap.reserve()
                // The default constructor leaves products as the empty list.
                val obj0 = WishlistProductsResponse()
                identityMap.put(visited, obj0)
                identityMap.put(id, obj0)
                return obj0
            }
        }

        @JvmStatic
        fun write(wishlistProductsResponse: WishlistProductsResponse?, parcel: Parcel, flags: Int, identityMap: IdentityTracker) {
            // -1 means the instance has not been written yet
            val id = identityMap.getKey(wishlistProductsResponse)
            // An instance already written with this tracker is written again only as its earlier
            // id.
            if (id != -1) {
                parcel.writeInt(id)
                return
            }

            val tmp = identityMap.put(wishlistProductsResponse)
            parcel.writeInt(tmp)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * A fresh tracker on each call means ids are shared only within a single writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(wishlistProductsResponse, parcel, flags, IdentityTracker())
    }

    override fun getParcel(): WishlistProductsResponse? = wishlistProductsResponse
}
