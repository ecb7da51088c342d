/*
 * Converts Products to and from Android Parcel data with the same identity-number scheme as the
 * ProductPrice wrapper, starting a fresh IdentityCollection for each writeToParcel or
 * createFromParcel. Only the identity number is written. read therefore rebuilds a Products from
 * its defaults: an empty list, a default ApiPagination and a default Seller.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Products$$Parcelable`(private val products: Products) : Parcelable, ParcelWrapper<Products> {

    override fun getParcel(): Products {
        return products
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(products, dest, flags, IdentityCollection())
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`Products$$Parcelable`> = object : Parcelable.Creator<`Products$$Parcelable`> {
            override fun createFromParcel(source: Parcel) = `Products$$Parcelable`(read(source, IdentityCollection()))
            override fun newArray(size: Int) = arrayOfNulls<`Products$$Parcelable`?>(size)
        }

        @JvmStatic
        fun read(source: Parcel, identityMap: IdentityCollection): Products {
            // A number already in the map means this instance was read earlier from the same
            // parcel, so that object is returned.
            val i = source.readInt()
            if (identityMap.containsKey(i)) {
                if (identityMap.isReserved(i)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return identityMap.get<Products>(i)
            }
            val products = Products()
            // The instance is registered under a reserved slot and then under i, so later
            // references to i resolve to it.
            identityMap.put(identityMap.reserve(), products)
            identityMap.put(i, products)

            return products
        }

        @JvmStatic
        fun write(products: Products, dest: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey gives -1 for an unseen object; otherwise only the existing number is written.
            val p = identityMap.getKey(products)
            if (p != -1) {
                dest.writeInt(p)
                return
            }
            // put assigns and returns a new number; nothing else about the object follows it in
            // the parcel.
            dest.writeInt(identityMap.put(products))
        }
    }
}
