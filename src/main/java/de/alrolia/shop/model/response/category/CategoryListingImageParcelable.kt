/*
 * Writes a CategoryListingImage into an Android Parcel and rebuilds it from one, getting and
 * setting its fields by name through InjectionUtil. writeToParcel and CREATOR each pass a new
 * identity collection to the static write or read. Both keep the same layout: an int id, then
 * desktop, then mobile. When an instance has already been written, only its id is written again.
 */
package de.alrolia.shop.model.response.category

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `CategoryListingImage$$Parcelable`(private var categoryListingImage: CategoryListingImage?) :
    Parcelable, ParcelWrapper<CategoryListingImage?> {

    override fun getParcel(): CategoryListingImage? {
        return categoryListingImage
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write starts its own identity collection, so repeated instances are only recognised
     * within a single parcel write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(categoryListingImage, dest, flags, a_2())
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`CategoryListingImage$$Parcelable`?> =
            object : Parcelable.Creator<`CategoryListingImage$$Parcelable`?> {
                override fun createFromParcel(source: Parcel): `CategoryListingImage$$Parcelable`? {
                    return `CategoryListingImage$$Parcelable`(read(source, a_2()))
                }

                override fun newArray(size: Int): Array<`CategoryListingImage$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(
            source: Parcel,
            identityMap: a_2,
        ): CategoryListingImage? {
            val id = source.readInt()
            // An id already known to the identity map refers to an instance read earlier
            if (identityMap.containsKey(id)) {
                // A reserved id belongs to an instance that is not yet finished, which the message
                // treats as a loop, so reading stops with an exception.
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.",
                    )
                }
                return identityMap.get(id) as CategoryListingImage?
            } else {
                val reservedId = identityMap.reserve()
                // The instance starts with both fields null, and each field is then set by name
                // rather than through the constructor.
                val categoryListingImage: CategoryListingImage = CategoryListingImage()
                identityMap.put(reservedId, categoryListingImage)
                // Fields must be read in the order write puts them; swapping desktop and mobile
                // here but not in write would mix up the two strings.
                InjectionUtil.setField(
                    CategoryListingImage::class.java,
                    categoryListingImage,
                    "desktop",
                    source.readString(),
                )
                InjectionUtil.setField(
                    CategoryListingImage::class.java,
                    categoryListingImage,
                    "mobile",
                    source.readString(),
                )
                // Registering the object under the id from the parcel makes later references to
                // that id return this same object.
                identityMap.put(id, categoryListingImage)

                return categoryListingImage
            }
        }

        @JvmStatic
        fun write(
            categoryListingImage: CategoryListingImage?,
            dest: Parcel,
            parcelFlags: Int,
            identityMap: a_2,
        ) {
            var existingId: Int
            // An instance written before is stored only as a reference to its id
            if (identityMap.getKey(categoryListingImage).also { existingId = it } != -1) {
                dest.writeInt(existingId)
            } else {
                // put assigns and returns a new id, which is written before the fields so read can
                // register the instance under it.
                dest.writeInt(identityMap.put(categoryListingImage))
                dest.writeString(
                    InjectionUtil.getField(
                        Any::class.java, CategoryListingImage::class.java,
                        categoryListingImage,
                        "desktop",
                    ) as String?,
                )
                dest.writeString(
                    InjectionUtil.getField(
                        Any::class.java, CategoryListingImage::class.java,
                        categoryListingImage,
                        "mobile",
                    ) as String?,
                )
            }
        }
    }
}
