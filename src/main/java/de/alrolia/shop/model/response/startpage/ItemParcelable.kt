/*
 * Writes an Item into an Android Parcel and rebuilds it, wrapping it as a Parcelable whose CREATOR
 * and writeToParcel each start a fresh a_2 identity collection and hand off to the static read and
 * write. Each Item record begins with an int id, then write emits the fields in a fixed order that
 * read must consume in exactly the same order. Read sets the private inherited fields reflectively
 * through InjectionUtil. The nested error record goes through Error$$Parcelable with the same ctx,
 * so the whole tree shares one id space.
 */
package de.alrolia.shop.model.response.startpage

import android.os.Parcel
import android.os.Parcelable
import de.alrolia.shop.common.ParcelableWrapperSerializer
import de.alrolia.shop.model.response.common.ApiResponse
import de.alrolia.shop.model.response.error.ApiError
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

@Suppress("UNCHECKED_CAST")
class `Item$$Parcelable`(private val item: Item?) : Parcelable, ParcelWrapper<Item> {
    override fun getParcel() : Item? {
        return item
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(item, dest, flags, a_2())
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`Item$$Parcelable`> {
            override fun createFromParcel(source: Parcel) : `Item$$Parcelable` {
            return `Item$$Parcelable`(read(source, a_2()))
            }

            override fun newArray(size: Int) = Array<`Item$$Parcelable`?>(size) { null }
        }
        @JvmStatic
        fun read(parcel : Parcel, ctx : a_2) : Item? {
            // This is the first int of every record. write stores it either as identity or as
            // ctx.put(target).
            val existingId = parcel.readInt()
            if (!ctx.containsKey(existingId)) {
                // The empty instance is registered under a freshly reserved id before any field is
                // read, and under existingId after all fields are in, so nested reads in between
                // resolve ids through the same ctx.
                val realId = (ctx.reserve())
                val realInstance = Item()
                ctx.put(realId, realInstance)
                InjectionUtil.setField(StartPageContentSummary::class.java, realInstance, "endDate", parcel.readString())

                InjectionUtil.setField(StartPageContentSummary::class.java, realInstance, "name", parcel.readString())

                InjectionUtil.setField(StartPageContentSummary::class.java, realInstance, "id", parcel.readString())
                // Only type goes through orEmpty, so a null from the parcel becomes an empty
                // string here, while the other fields keep whatever readString returned, null
                // included.
                realInstance.type = parcel.readString().orEmpty()
                InjectionUtil.setField(StartPageContentSummary::class.java, realInstance, "startDate", parcel.readString())

                // The data field travels through ParcelableWrapperSerializer rather than a
                // generated wrapper, and its bytes sit between startDate and the error record.
                InjectionUtil.setField(ApiResponse::class.java, realInstance, "data", ParcelableWrapperSerializer().read(parcel))

                InjectionUtil.setField(ApiError::class.java, realInstance, "error", de.alrolia.shop.model.response.error.`Error$$Parcelable`.read(parcel, ctx))

                InjectionUtil.setField(de.alrolia.shop.model.response.error.Error::class.java, realInstance, "code", parcel.readString())

                InjectionUtil.setField(de.alrolia.shop.model.response.error.Error::class.java, realInstance, "message", parcel.readString())

                InjectionUtil.setField(de.alrolia.shop.model.response.error.Error::class.java, realInstance, "internalCode", parcel.readString())

                InjectionUtil.setField(de.alrolia.shop.model.response.error.Error::class.java, realInstance, "status", parcel.readInt())
                // Storing the instance under the id read from the parcel lets a later record that
                // holds only that id come back as this same object through the else branch.
                ctx.put(existingId, realInstance)
                return realInstance
            } else {
                // A known id that is still reserved means the instance is referenced while being built.
                if (ctx.isReserved(existingId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    // The id was already fully decoded, so the earlier instance is shared instead
                    // of being rebuilt; an Item written twice into one parcel yields one object on
                    // reading.
                    return ctx.get(existingId) as Item?
                }
            }
        }

        @JvmStatic
        fun write(target : Item?, parcel : Parcel, parcelableFlags : Int, ctx : a_2) {
            // getKey gives -1 for a target not yet in ctx; a known target is written as its bare
            // id, which read turns back into the stored instance.
            val identity = (ctx.getKey(target))
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // ctx.put assigns and returns the new id, which precedes the fields; every write
                // below has a matching read at the same position in read.
                parcel.writeInt(ctx.put(target))
                parcel.writeString(InjectionUtil.getField(Any::class.java, StartPageContentSummary::class.java, target, "endDate") as String?)

                parcel.writeString(InjectionUtil.getField(Any::class.java, StartPageContentSummary::class.java, target, "name") as String?)

                parcel.writeString(InjectionUtil.getField(Any::class.java, StartPageContentSummary::class.java, target, "id") as String?)

                parcel.writeString(target!!.type)

                parcel.writeString(InjectionUtil.getField(Any::class.java, StartPageContentSummary::class.java, target, "startDate") as String?)

                ParcelableWrapperSerializer().write(InjectionUtil.getField(Any::class.java, ApiResponse::class.java, target, "data"), parcel)

                de.alrolia.shop.model.response.error.`Error$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ApiError::class.java, target, "error") as de.alrolia.shop.model.response.error.Error?, parcel, parcelableFlags, ctx)

                parcel.writeString(InjectionUtil.getField(Any::class.java, de.alrolia.shop.model.response.error.Error::class.java, target, "code") as String?)

                parcel.writeString(InjectionUtil.getField(Any::class.java, de.alrolia.shop.model.response.error.Error::class.java, target, "message") as String?)

                parcel.writeString(InjectionUtil.getField(Any::class.java, de.alrolia.shop.model.response.error.Error::class.java, target, "internalCode") as String?)

                parcel.writeInt((InjectionUtil.getField(Any::class.java, de.alrolia.shop.model.response.error.Error::class.java, target, "status") as Int))
            }
        }
    }
}
