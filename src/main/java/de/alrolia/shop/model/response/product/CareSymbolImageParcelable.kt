/*
 * Converts a CareSymbolImage to and from an Android Parcel through the Parceler runtime, reading
 * and setting its private fields by reflection. writeToParcel and CREATOR each start a fresh
 * identity map, which write and read pass down to the Formats and ImageVariant converters, so an
 * instance met twice in one parcel is stored once and read back as one object. read must consume
 * values in the order write produced them: identity int, formats, variants size and entries, then
 * url.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as Identity
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `CareSymbolImage$$Parcelable`(private val careSymbolImage: CareSymbolImage?) :
    Parcelable,
    ParcelWrapper<CareSymbolImage?> {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(careSymbolImage, parcel, flags, Identity())
    }

    override fun getParcel(): CareSymbolImage? = careSymbolImage

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`CareSymbolImage$$Parcelable`> =
            object : Parcelable.Creator<`CareSymbolImage$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `CareSymbolImage$$Parcelable` =
                    `CareSymbolImage$$Parcelable`(read(parcel, Identity()))

                override fun newArray(size: Int): Array<`CareSymbolImage$$Parcelable`?> = arrayOfNulls(size)
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: Identity): CareSymbolImage? {
            // Either a back-reference to an instance already read from this parcel or the id of a
            // new record whose fields follow.
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                // A reserved id has no finished instance behind it, so reading cannot go on.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as CareSymbolImage?
            }
            val reservation = identityMap.reserve()
            // The empty instance takes the reserved slot before any nested read runs; its fields
            // are then overwritten from the parcel.
            val image = CareSymbolImage()
            identityMap.put(reservation, image)
            InjectionUtil.setField(CareSymbolImage::class.java, image, "formats", `Formats$$Parcelable`.read(parcel, identityMap))
            // A negative size marks a null list
            val size = parcel.readInt()
            val variants: ArrayList<ImageVariant?>?
            if (size < 0) {
                variants = null
            } else {
                variants = ArrayList(size)
                // For example a stored size of 2 reads two ImageVariant records in sequence, and a
                // size of 0 gives an empty list.
                for (i in 0 until size) {
                    variants.add(`ImageVariant$$Parcelable`.read(parcel, identityMap))
                }
            }
            InjectionUtil.setField(CareSymbolImage::class.java, image, "variants", variants)
            InjectionUtil.setField(CareSymbolImage::class.java, image, "url", parcel.readString())
            // Recording the instance under the parcel's id lets later back-references to that id
            // return this object.
            identityMap.put(identity, image)
            return image
        }

        @JvmStatic
        fun write(image: CareSymbolImage?, parcel: Parcel, flags: Int, identityMap: Identity) {
            // A key of -1 means the instance has not been written to this parcel yet; any other
            // key is written alone as a back-reference.
            val key = identityMap.getKey(image)
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                parcel.writeInt(identityMap.put(image))
                `Formats$$Parcelable`.write(
                    InjectionUtil.getField(Any::class.java, CareSymbolImage::class.java, image, "formats") as Formats?,
                    parcel,
                    flags,
                    identityMap,
                )
                // A null list is written as size -1 with no entries, matching the size < 0 check
                // in read.
                if (InjectionUtil.getField(Any::class.java, CareSymbolImage::class.java, image, "variants") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt((InjectionUtil.getField(Any::class.java, CareSymbolImage::class.java, image, "variants") as List<*>).size)
                    for (variant in InjectionUtil.getField(Any::class.java, CareSymbolImage::class.java, image, "variants") as List<*>) {
                        `ImageVariant$$Parcelable`.write(variant as ImageVariant?, parcel, flags, identityMap)
                    }
                }
                parcel.writeString(InjectionUtil.getField(Any::class.java, CareSymbolImage::class.java, image, "url") as String?)
            }
        }
    }
}
