/*
 * Round-trips a LabelImage through an Android Parcel. The static write emits a reference id, then
 * _url, then the _variants list as a size followed by each ImageVariant. It then writes _formats
 * and _devicePixelRatios through their own wrappers, and the static read consumes the same
 * sequence. Every nested wrapper shares the caller's identity collection, so an object referenced
 * twice in the parcel is written once and comes back as one shared instance. Any field added to
 * one side must be added at the same position on the other.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import de.alrolia.shop.model.response.common.DevicePixelRatios
import de.alrolia.shop.model.response.common.`DevicePixelRatios$$Parcelable`
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `LabelImage$$Parcelable`(private val labelImage: LabelImage?) : Parcelable,
    ParcelWrapper<LabelImage?> {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(labelImage, parcel, flags, a_2())
    }

    override fun getParcel(): LabelImage? {
        return labelImage
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`LabelImage$$Parcelable`> = object : Parcelable.Creator<`LabelImage$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `LabelImage$$Parcelable` {
                return `LabelImage$$Parcelable`(read(parcel, a_2()))
            }

            override fun newArray(size: Int): Array<`LabelImage$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: a_2): LabelImage? {
            val __restore_ref_id = parcel.readInt()
            if (identity.containsKey(__restore_ref_id)) {
                if (identity.isReserved(__restore_ref_id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identity.get(__restore_ref_id) as LabelImage?
            }
            val __parent_ref_id = identity.reserve()
            val __copy = LabelImage()
            identity.put(__parent_ref_id, __copy)
            InjectionUtil.setField(LabelImage::class.java, __copy, "_url", parcel.readString())
            // A negative size marks a null list
            val _variantsSize = parcel.readInt()
            // Null stays null, and an empty list stays an empty ArrayList because size 0 takes the
            // else branch.
            val _variantsList: ArrayList<ImageVariant?>?
            if (_variantsSize < 0) {
                _variantsList = null
            } else {
                // The capacity comes straight from the parcel. Each element is then read by
                // ImageVariant's wrapper, which also consumes that element's own reference id.
                _variantsList = ArrayList(_variantsSize)
                for (i in 0 until _variantsSize) {
                    _variantsList.add(`ImageVariant$$Parcelable`.read(parcel, identity))
                }
            }
            InjectionUtil.setField(LabelImage::class.java, __copy, "_variants", _variantsList)
            // _formats and _devicePixelRatios sit after the variant elements, so a wrong element
            // count would shift both of these reads.
            InjectionUtil.setField(LabelImage::class.java, __copy, "_formats", `VariantFormats$$Parcelable`.read(parcel, identity))
            InjectionUtil.setField(LabelImage::class.java, __copy, "_devicePixelRatios", `DevicePixelRatios$$Parcelable`.read(parcel, identity))
            identity.put(__restore_ref_id, __copy)
            return __copy
        }

        @JvmStatic
        fun write(labelImage: LabelImage?, parcel: Parcel, flags: Int, identity: a_2) {
            val __restore_cache_ref_id = identity.getKey(labelImage)
            if (__restore_cache_ref_id != -1) {
                parcel.writeInt(__restore_cache_ref_id)
                return
            }
            parcel.writeInt(identity.put(labelImage))
            parcel.writeString(InjectionUtil.getField(Any::class.java, LabelImage::class.java, labelImage, "_url") as String?)
            val _variantsList = InjectionUtil.getField(Any::class.java, LabelImage::class.java, labelImage, "_variants") as List<*>?
            if (_variantsList == null) {
                // For example, a null list writes -1 and nothing else, while a two-element list
                // writes 2 followed by both elements.
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(_variantsList.size)
                for (element in _variantsList) {
                    // Elements are cast one by one because the field is fetched as an untyped
                    // list. A null element is passed on to ImageVariant's writer as null.
                    `ImageVariant$$Parcelable`.write(element as ImageVariant?, parcel, flags, identity)
                }
            }
            `VariantFormats$$Parcelable`.write(InjectionUtil.getField(Any::class.java, LabelImage::class.java, labelImage, "_formats") as VariantFormats?, parcel, flags, identity)
            `DevicePixelRatios$$Parcelable`.write(InjectionUtil.getField(Any::class.java, LabelImage::class.java, labelImage, "_devicePixelRatios") as DevicePixelRatios?, parcel, flags, identity)
        }
    }
}
