/*
 * Adapts SellerReviews to Android Parcelable through Parceler's ParcelWrapper, tracking instance
 * identity in an IdentityCollection. writeToParcel and CREATOR each pass a new collection to the
 * static write and read helpers, which exchange one int key per instance. On reading, a key seen
 * before returns the instance already built, while a new key reserves a slot and registers a
 * default-constructed SellerReviews under both ids.
 */
package de.alrolia.shop.model.response.seller

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `SellerReviews$$Parcelable`(private val sellerReviews: SellerReviews) : Parcelable,
    ParcelWrapper<SellerReviews> {

    override fun getParcel(): SellerReviews {
        return sellerReviews
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(sellerReviews, dest, flags, a_2())
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SellerReviews$$Parcelable`> =
            object : Parcelable.Creator<`SellerReviews$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `SellerReviews$$Parcelable` {
                    return `SellerReviews$$Parcelable`(read(parcel, a_2()))
                }

                override fun newArray(size: Int): Array<`SellerReviews$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(
            reviews: SellerReviews,
            parcel: Parcel,
            flags: Int,
            identity: a_2
        ) {
            // A result of -1 means this instance has no key yet; otherwise the existing key is
            // written again, so shared references stay one object.
            val c = identity.getKey(reviews)
            if (c != -1) {
                parcel.writeInt(c)
            } else {
                parcel.writeInt(identity.put(reviews))
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: a_2): SellerReviews {
            val reservation = parcel.readInt()
            // A key that is only reserved, and not yet filled, points to an instance that is still
            // being built.
            return if (identity.containsKey(reservation)) {
                if (identity.isReserved(reservation)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                identity.get(reservation) as SellerReviews
            } else {
                val nextId = identity.reserve()
                val result = SellerReviews()
                identity.put(nextId, result)
                identity.put(reservation, result)
                result
            }
        }
    }
}
