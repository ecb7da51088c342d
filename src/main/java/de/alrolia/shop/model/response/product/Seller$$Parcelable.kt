/*
 * Wraps a Seller so Android can pass it through a Parcel; the Parcelable members only delegate to
 * write and read. Both use an IdentityCollection to give each Seller instance an integer id, so an
 * instance met again is stored as that id alone and restored as the same object. read must consume
 * values in the exact order write emits them: the id marker, then displayName, rating, id and
 * _profileImageUrl. Fields are accessed by name through InjectionUtil, so renaming a Seller field
 * breaks the round trip.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Seller$$Parcelable`(private val seller: Seller) : Parcelable,
    ParcelWrapper<Seller> {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new collection per top-level write means ids are shared only within this one parcel
        // operation.
        write(seller, parcel, flags, a_2())
    }

    override fun getParcel(): Seller {
        return seller
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`Seller$$Parcelable`> = object : Parcelable.Creator<`Seller$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Seller$$Parcelable` {
                return `Seller$$Parcelable`(read(parcel, a_2()))
            }

            override fun newArray(size: Int): Array<`Seller$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: a_2): Seller {
            var __copy: Seller
            val __restore_ref_id = parcel.readInt()
            // A known id is either a finished instance, which is returned as is, or one still
            // reserved while its own fields are being read, which means a loop.
            if (identity.containsKey(__restore_ref_id)) {
                if (identity.isReserved(__restore_ref_id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identity.get(__restore_ref_id) as Seller
            }
            // Reserving marks the instance as in progress before its fields are read.
            val __parent_ref_id = identity.reserve()
            __copy = Seller()
            identity.put(__parent_ref_id, __copy)
            InjectionUtil.setField(Seller::class.java, __copy, "displayName", parcel.readString())
            InjectionUtil.setField(Seller::class.java, __copy, "rating", parcel.readDouble())
            InjectionUtil.setField(Seller::class.java, __copy, "id", parcel.readString())
            InjectionUtil.setField(Seller::class.java, __copy, "_profileImageUrl", parcel.readString())
            identity.put(__restore_ref_id, __copy)
            return __copy
        }

        @JvmStatic
        fun write(seller: Seller, parcel: Parcel, flags: Int, identity: a_2) {
            val __restore_cache_ref_id = identity.getKey(seller)
            // -1 means this instance has not been written to this parcel yet; otherwise only the
            // back-reference is written, so a second write of the same Seller emits just its id.
            if (__restore_cache_ref_id != -1) {
                parcel.writeInt(__restore_cache_ref_id)
                return
            }
            parcel.writeInt(identity.put(seller))
            parcel.writeString(InjectionUtil.getField(Any::class.java, Seller::class.java, seller, "displayName") as String?)
            parcel.writeDouble(InjectionUtil.getField(Any::class.java, Seller::class.java, seller, "rating") as Double)
            parcel.writeString(InjectionUtil.getField(Any::class.java, Seller::class.java, seller, "id") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, Seller::class.java, seller, "_profileImageUrl") as String?)
        }
    }
}
