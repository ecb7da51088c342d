/*
 * Writes a StartPageContent into an Android Parcel and restores it, wrapping it as a Parcelable.
 * Its only field, data, is handed to Data$$Parcelable with the same a_2 identity collection, so
 * the nested record shares one id space with its parent. Read and write mirror each other: an int
 * id, then the nested data record.
 */
package de.alrolia.shop.model.response.startpage

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

@Suppress("UNCHECKED_CAST")
class `StartPageContent$$Parcelable`(private val content: StartPageContent?) : Parcelable, ParcelWrapper<StartPageContent> {
    override fun getParcel() : StartPageContent? {
        return content
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(content, dest, flags, a_2())
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`StartPageContent$$Parcelable`> {
            override fun createFromParcel(source: Parcel) : `StartPageContent$$Parcelable` {
            return `StartPageContent$$Parcelable`(read(source, a_2()))
            }

            override fun newArray(size: Int) = Array<`StartPageContent$$Parcelable`?>(size) { null }
        }
        @JvmStatic
        fun read(parcel : Parcel, ctx : a_2) : StartPageContent? {
            val existingId = parcel.readInt()
            if (!ctx.containsKey(existingId)) {
                val realId = (ctx.reserve())
                // data is a val on StartPageContent, so after construction read replaces it
                // reflectively through InjectionUtil.
                val realInstance = StartPageContent()
                ctx.put(realId, realInstance)
                // The nested record is read inline from the current parcel position, directly
                // after the parent's id.
                InjectionUtil.setField(StartPageContent::class.java, realInstance, "data", de.alrolia.shop.model.response.startpage.`Data$$Parcelable`.read(parcel, ctx))
                ctx.put(existingId, realInstance)
                return realInstance
            } else {
                // A known id that is still reserved means the instance is referenced while being built.
                if (ctx.isReserved(existingId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return ctx.get(existingId) as StartPageContent?
                }
            }
        }

        @JvmStatic
        fun write(target : StartPageContent?, parcel : Parcel, parcelableFlags : Int, ctx : a_2) {
            // A parent seen before is written as its id only, and its data record is not repeated.
            val identity = (ctx.getKey(target))
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                parcel.writeInt(ctx.put(target))
                // The nested data record is written with the caller's flags and ctx right after
                // the parent's id, matching the order read expects.
                de.alrolia.shop.model.response.startpage.`Data$$Parcelable`.write((InjectionUtil.getField(Any::class.java, StartPageContent::class.java, target, "data") as Data?), parcel, parcelableFlags, ctx)
            }
        }
    }
}
