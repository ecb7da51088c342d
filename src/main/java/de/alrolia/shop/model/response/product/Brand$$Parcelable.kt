/*
 * Carries a product Brand through an Android Parcel. The instance methods start a fresh identity
 * collection and delegate to the static read and write, which nested wrappers can call with their
 * own collection. On the wire each Brand is an int reference id. Only the first time the Brand
 * appears is that id followed by its id and _name strings, read and written by field name.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Brand$$Parcelable`(private val brand: Brand?) : Parcelable,
    ParcelWrapper<Brand?> {

    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(brand, parcel, flags, a_2())
    }

    override fun getParcel(): Brand? {
        return brand
    }

    companion object {

        /**
         * Android looks up this static field by its name to rebuild the wrapper, which is why it
         * is exposed as a plain field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`Brand$$Parcelable`> = object : Parcelable.Creator<`Brand$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Brand$$Parcelable` {
                return `Brand$$Parcelable`(read(parcel, a_2()))
            }

            override fun newArray(size: Int): Array<`Brand$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: a_2): Brand? {
            val __restore_ref_id = parcel.readInt()
            if (identity.containsKey(__restore_ref_id)) {
                if (identity.isReserved(__restore_ref_id)) {
                    // Reached only when the id read refers to an entry that is reserved but not
                    // yet filled.
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identity.get(__restore_ref_id) as Brand?
            }
            val __parent_ref_id = identity.reserve()
            val __copy = Brand()
            identity.put(__parent_ref_id, __copy)
            // Strings are read in the order write emits them, id first and then _name. A null
            // string that was written comes back as null.
            InjectionUtil.setField(Brand::class.java, __copy, "id", parcel.readString())
            InjectionUtil.setField(Brand::class.java, __copy, "_name", parcel.readString())
            identity.put(__restore_ref_id, __copy)
            return __copy
        }

        @JvmStatic
        fun write(brand: Brand?, parcel: Parcel, flags: Int, identity: a_2) {
            val __restore_cache_ref_id = identity.getKey(brand)
            if (__restore_cache_ref_id != -1) {
                parcel.writeInt(__restore_cache_ref_id)
                return
            }
            parcel.writeInt(identity.put(brand))
            parcel.writeString(InjectionUtil.getField(Any::class.java, Brand::class.java, brand, "id") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, Brand::class.java, brand, "_name") as String?)
        }
    }
}
