/*
 * Parcelable wrapper for SearchedBrand built on Parceler's ParcelWrapper. Each parcel write or
 * read opens its own IdentityCollection, and the companion's static write and read pass instances
 * as integer keys, so an object shared within one pass is rebuilt only once.
 */
package de.alrolia.shop.model.response.brand

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `SearchedBrand$$Parcelable`(private val searchedBrand: SearchedBrand) : Parcelable, ParcelWrapper<SearchedBrand> {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(searchedBrand, parcel, flags, a_2())
    }

    override fun getParcel(): SearchedBrand {
        return searchedBrand
    }

    companion object CREATOR : Parcelable.Creator<`SearchedBrand$$Parcelable`> {
        override fun createFromParcel(parcel: Parcel): `SearchedBrand$$Parcelable` {
            return `SearchedBrand$$Parcelable`(read(parcel, a_2()))
        }

        override fun newArray(size: Int): Array<`SearchedBrand$$Parcelable`?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun read(parcel: Parcel, context: a_2): SearchedBrand {
            // Read the key that write emitted; a known key returns the instance already built in
            // this pass.
            val __id = parcel.readInt()
            val result: SearchedBrand
            if (context.containsKey(__id)) {
                // Reserved keys belong to instances still under construction, so meeting one again
                // signals a reference cycle.
                if (context.isReserved(__id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return context.get(__id) as SearchedBrand
                }
            } else {
                // The reservation is taken first, then a SearchedBrand with default values is
                // registered under it and, below, under the parcel key.
                val reservation = context.reserve()
                result = SearchedBrand()
                context.put(reservation, result)
            }
            context.put(__id, result)
            return result
        }

        @JvmStatic
        fun write(`object`: SearchedBrand, parcel: Parcel, flags: Int, context: a_2) {
            val `__id` = context.getKey(`object`)
            // A result of -1 from getKey means the object is not yet registered, so put assigns
            // and returns a fresh key.
            if (`__id` != -1) {
                parcel.writeInt(`__id`)
            } else {
                val `__newId` = context.put(`object`)
                parcel.writeInt(`__newId`)
            }
        }
    }
}
