/*
 * Lets an ImagesElement travel inside an Android Parcel through Parceler. write first emits an
 * identity int. An instance already seen writes only that identity. A new one then writes its
 * CampaignImages and finally its image list as a length followed by serializable entries. read
 * must consume values in exactly this order. Both directions reach the oldTeaserImages and
 * _imageList fields by name through InjectionUtil, so renaming those fields in ImagesElement
 * breaks parceling.
 */
package de.alrolia.shop.model.response.campaign

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.InjectionUtil

open class `ImagesElement$$Parcelable` : Parcelable, ParcelWrapper<ImagesElement?> {
    private var imagesElement: ImagesElement? = null

    constructor(imagesElement: ImagesElement?) {
        this.imagesElement = imagesElement
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Each top-level write starts a fresh IdentityCollection, so repeated instances are
        // deduplicated only within this one parcel.
        write(imagesElement, parcel, i, IdentityCollection())
    }

    override fun getParcel(): ImagesElement? {
        return imagesElement
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ImagesElement$$Parcelable`> = object : Parcelable.Creator<`ImagesElement$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `ImagesElement$$Parcelable` {
                return `ImagesElement$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(i: Int): Array<`ImagesElement$$Parcelable`?> {
                return arrayOfNulls(i)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, registry: IdentityCollection): ImagesElement {
            var imagesElement: ImagesElement? = null
            val identity = parcel.readInt()
            // A known identity is either still reserved, meaning the instance is mid-construction
            // and a cycle was hit, or complete, in which case the same object is reused.
            if (registry.containsKey(identity)) {
                imagesElement = if (registry.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    registry.get<ImagesElement>(identity)
                }
            } else {
                // The empty instance is stored under a reservation before its fields are read, and
                // under its parcel identity only after it is fully populated.
                val reservation = registry.reserve()
                imagesElement = ImagesElement()
                registry.put(reservation, imagesElement)
                InjectionUtil.setField(ImagesElement::class.java, imagesElement, "oldTeaserImages", `CampaignImages$$Parcelable`.read(parcel, registry))
                val size = parcel.readInt()
                // A negative size, which write emits as -1 for a null list, restores null rather
                // than an empty list.
                val imageList: ArrayList<Image?>? = if (size < 0) {
                    null
                } else {
                    val list = ArrayList<Image?>(size)
                    for (i in 0 until size) {
                        list.add(parcel.readSerializable() as Image?)
                    }
                    list
                }
                InjectionUtil.setField(ImagesElement::class.java, imagesElement, "_imageList", imageList)
                registry.put(identity, imagesElement)
            }
            return imagesElement
        }

        @JvmStatic
        fun write(imagesElement: ImagesElement?, parcel: Parcel, i: Int, registry: IdentityCollection) {
            // getKey gives -1 for an unseen instance. Otherwise only the earlier identity is
            // written, and read resolves it from its own registry.
            val identity = registry.getKey(imagesElement)
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            }
            parcel.writeInt(registry.put(imagesElement))
            val campaignImages = InjectionUtil.getField(Any::class.java, ImagesElement::class.java, imagesElement, "oldTeaserImages") as CampaignImages?
            `CampaignImages$$Parcelable`.write(campaignImages, parcel, i, registry)
            val list = InjectionUtil.getField(Any::class.java, ImagesElement::class.java, imagesElement, "_imageList") as MutableList<Image>?
            if (list == null) {
                parcel.writeInt(-1)
                return
            }
            parcel.writeInt(list.size)
            val it = list.iterator()
            while (it.hasNext()) {
                parcel.writeSerializable(it.next())
            }
        }
    }
}
