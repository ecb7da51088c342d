/*
 * Writes a StartPageContentData into an Android Parcel and reads it back, wrapping it as a
 * Parcelable for transport. Each record starts with an int id from an a_2 identity collection,
 * followed by nine string fields in a fixed order that read must consume identically. The CREATOR
 * and writeToParcel each start a fresh collection, while nested callers pass their own so repeated
 * instances share ids.
 */
package de.alrolia.shop.model.response.startpage

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

@Suppress("UNCHECKED_CAST")
class `StartPageContentData$$Parcelable`(private val data: StartPageContentData?) : Parcelable, ParcelWrapper<StartPageContentData> {
    override fun getParcel() : StartPageContentData? {
        return data
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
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
            if (!ctx.containsKey(existingId)) {
                val realId = (ctx.reserve())
                // read always constructs StartPageContentData itself, and only the nine fields
                // below travel through the parcel.
                val realInstance = StartPageContentData()
                ctx.put(realId, realInstance)
                // The order button, background, imagePath, description, discount, title, headline,
                // imageMobilePath, url must match write exactly; the parcel holds no field names,
                // so a mismatch shifts every later value.
                InjectionUtil.setField(StartPageContentData::class.java, realInstance, "button", parcel.readString())

                InjectionUtil.setField(StartPageContentData::class.java, realInstance, "background", parcel.readString())

                InjectionUtil.setField(StartPageContentData::class.java, realInstance, "imagePath", parcel.readString())

                InjectionUtil.setField(StartPageContentData::class.java, realInstance, "description", parcel.readString())

                InjectionUtil.setField(StartPageContentData::class.java, realInstance, "discount", parcel.readString())

                InjectionUtil.setField(StartPageContentData::class.java, realInstance, "title", parcel.readString())

                InjectionUtil.setField(StartPageContentData::class.java, realInstance, "headline", parcel.readString())

                InjectionUtil.setField(StartPageContentData::class.java, realInstance, "imageMobilePath", parcel.readString())

                InjectionUtil.setField(StartPageContentData::class.java, realInstance, "url", parcel.readString())
                // Keyed by the writer's id, this instance is what any later bare-id record in the
                // same parcel resolves to.
                ctx.put(existingId, realInstance)
                return realInstance
            } else {
                // A known id that is still reserved means the instance is referenced while being built.
                if (ctx.isReserved(existingId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    // An id already fully registered returns the shared instance rather than a
                    // copy.
                    return ctx.get(existingId) as StartPageContentData?
                }
            }
        }

        @JvmStatic
        fun write(target : StartPageContentData?, parcel : Parcel, parcelableFlags : Int, ctx : a_2) {
            // A -1 key means ctx has not seen this target, so its id and fields follow; otherwise
            // only the id is written, so the same object at two places yields one full record and
            // one bare int.
            val identity = (ctx.getKey(target))
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                parcel.writeInt(ctx.put(target))
                parcel.writeString(InjectionUtil.getField(Any::class.java, StartPageContentData::class.java, target, "button") as String?)

                parcel.writeString(InjectionUtil.getField(Any::class.java, StartPageContentData::class.java, target, "background") as String?)

                parcel.writeString(InjectionUtil.getField(Any::class.java, StartPageContentData::class.java, target, "imagePath") as String?)

                parcel.writeString(InjectionUtil.getField(Any::class.java, StartPageContentData::class.java, target, "description") as String?)

                parcel.writeString(InjectionUtil.getField(Any::class.java, StartPageContentData::class.java, target, "discount") as String?)

                parcel.writeString(InjectionUtil.getField(Any::class.java, StartPageContentData::class.java, target, "title") as String?)

                parcel.writeString(InjectionUtil.getField(Any::class.java, StartPageContentData::class.java, target, "headline") as String?)

                parcel.writeString(InjectionUtil.getField(Any::class.java, StartPageContentData::class.java, target, "imageMobilePath") as String?)

                // url ends the record; a new field has to be appended here and at the same spot in
                // read.
                parcel.writeString(InjectionUtil.getField(Any::class.java, StartPageContentData::class.java, target, "url") as String?)
            }
        }
    }
}
