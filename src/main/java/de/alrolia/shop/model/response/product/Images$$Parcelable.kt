/*
 * Sends an Images object through an Android Parcel and rebuilds it. writeToParcel and CREATOR each
 * open a new identity collection and defer to the static write and read. The only field,
 * _imageDefault, is handed to Default's wrapper with the same collection. A Default shared with
 * other objects in the parcel is therefore written once and read back as one instance.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import de.alrolia.shop.model.response.common.Default
import de.alrolia.shop.model.response.common.`Default$$Parcelable`
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Images$$Parcelable`(private val images: Images?) : Parcelable,
    ParcelWrapper<Images?> {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(images, parcel, flags, a_2())
    }

    /**
     * Gives back whatever was passed to the constructor, null included.
     */
    override fun getParcel(): Images? {
        return images
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`Images$$Parcelable`> = object : Parcelable.Creator<`Images$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Images$$Parcelable` {
                return `Images$$Parcelable`(read(parcel, a_2()))
            }

            override fun newArray(size: Int): Array<`Images$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: a_2): Images? {
            val __restore_ref_id = parcel.readInt()
            if (identity.containsKey(__restore_ref_id)) {
                if (identity.isReserved(__restore_ref_id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                // Returns the instance already built earlier in this parcel rather than making a
                // new copy.
                return identity.get(__restore_ref_id) as Images?
            }
            val __parent_ref_id = identity.reserve()
            val __copy = Images()
            identity.put(__parent_ref_id, __copy)
            // Default's reader consumes its own reference id and fields from the position where
            // write left them.
            InjectionUtil.setField(Images::class.java, __copy, "_imageDefault", `Default$$Parcelable`.read(parcel, identity))
            identity.put(__restore_ref_id, __copy)
            return __copy
        }

        @JvmStatic
        fun write(images: Images?, parcel: Parcel, flags: Int, identity: a_2) {
            val __restore_cache_ref_id = identity.getKey(images)
            if (__restore_cache_ref_id != -1) {
                parcel.writeInt(__restore_cache_ref_id)
                return
            }
            parcel.writeInt(identity.put(images))
            // Passing flags and the identity collection on keeps one reference numbering for the
            // whole parcel.
            `Default$$Parcelable`.write(InjectionUtil.getField(Any::class.java, Images::class.java, images, "_imageDefault") as Default?, parcel, flags, identity)
        }
    }
}
