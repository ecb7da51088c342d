package de.alrolia.shop.model.response.startpage

import android.os.Parcel
import android.os.Parcelable
import lo.a_2
import lo.b_2
import lo.d_2
import org.parceler.ParcelerRuntimeException

@Suppress("UNCHECKED_CAST")
class `StartPageContentData$$Parcelable`(private val data: StartPageContentData?) : Parcelable, d_2<StartPageContentData> {
    override fun getParcel() : StartPageContentData? {
        return data
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A fresh a_2 is used for each top-level write, matching createFromParcel.
        write(data, dest, flags, a_2())
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`StartPageContentData$$Parcelable`> {
            override fun createFromParcel(source: Parcel) : `StartPageContentData$$Parcelable` {
            return `StartPageContentData$$Parcelable`(read(source, a_2()))
            }

            override fun newArray(size: Int) = Array<`StartPageContentData$$Parcelable`?>(size) { null }
        }
        @JvmStatic
        fun read(parcel : Parcel, ctx : a_2) : StartPageContentData? {
            val existingId = parcel.readInt()
            if (!ctx.a(existingId)) {
                val realId = (ctx.g())
                // This always builds a plain StartPageContentData. A subclass such as Item.Data
                // written through here comes back without its own fields.
                val realInstance = StartPageContentData()
                ctx.f(realId, realInstance)
                // The order is button, background, imagePath, description, discount, title,
                // headline, imageMobilePath, url, mirrored in write.
                b_2.b(StartPageContentData::class.java, realInstance, parcel.readString(), "button")

                b_2.b(StartPageContentData::class.java, realInstance, parcel.readString(), "background")

                b_2.b(StartPageContentData::class.java, realInstance, parcel.readString(), "imagePath")

                b_2.b(StartPageContentData::class.java, realInstance, parcel.readString(), "description")

                b_2.b(StartPageContentData::class.java, realInstance, parcel.readString(), "discount")

                b_2.b(StartPageContentData::class.java, realInstance, parcel.readString(), "title")

                b_2.b(StartPageContentData::class.java, realInstance, parcel.readString(), "headline")

                b_2.b(StartPageContentData::class.java, realInstance, parcel.readString(), "imageMobilePath")

                b_2.b(StartPageContentData::class.java, realInstance, parcel.readString(), "url")
                ctx.f(existingId, realInstance)
                return realInstance
            } else {
                // A known id that is still reserved means the instance is referenced while being built.
                if (ctx.d(existingId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return ctx.b(existingId) as StartPageContentData?
                }
            }
        }

        @JvmStatic
        fun write(target : StartPageContentData?, parcel : Parcel, parcelableFlags : Int, ctx : a_2) {
            val identity = (ctx.c(target))
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // The int comes first so read can branch on it before reading any string.
                parcel.writeInt(ctx.e(target))
                parcel.writeString(b_2.a(StartPageContentData::class.java, target, "button") as String?)

                parcel.writeString(b_2.a(StartPageContentData::class.java, target, "background") as String?)

                parcel.writeString(b_2.a(StartPageContentData::class.java, target, "imagePath") as String?)

                parcel.writeString(b_2.a(StartPageContentData::class.java, target, "description") as String?)

                parcel.writeString(b_2.a(StartPageContentData::class.java, target, "discount") as String?)

                parcel.writeString(b_2.a(StartPageContentData::class.java, target, "title") as String?)

                parcel.writeString(b_2.a(StartPageContentData::class.java, target, "headline") as String?)

                parcel.writeString(b_2.a(StartPageContentData::class.java, target, "imageMobilePath") as String?)

                parcel.writeString(b_2.a(StartPageContentData::class.java, target, "url") as String?)
            }
        }
    }
}
