/*
 * Serializes a Navbar into an Android Parcel and restores it: an int id from an a_2 identity
 * collection, then text and url as strings. Because ids are tracked, a Navbar written more than
 * once within one collection comes back as one shared instance.
 */
package de.alrolia.shop.model.response.startpage

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

@Suppress("UNCHECKED_CAST")
class `Navbar$$Parcelable`(private val navbar: Navbar?) : Parcelable, ParcelWrapper<Navbar> {
    override fun getParcel() : Navbar? {
        return navbar
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(navbar, dest, flags, a_2())
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`Navbar$$Parcelable`> {
            override fun createFromParcel(source: Parcel) : `Navbar$$Parcelable` {
            return `Navbar$$Parcelable`(read(source, a_2()))
            }

            override fun newArray(size: Int) = Array<`Navbar$$Parcelable`?>(size) { null }
        }
        @JvmStatic
        fun read(parcel : Parcel, ctx : a_2) : Navbar? {
            val existingId = parcel.readInt()
            if (!ctx.containsKey(existingId)) {
                val realId = (ctx.reserve())
                // The constructor defaults give an empty instance, and since text and url are
                // read-only vals, InjectionUtil fills them reflectively.
                val realInstance = Navbar()
                ctx.put(realId, realInstance)
                // Reads follow write's order, text then url; swapping one side alone would put the
                // url into text.
                InjectionUtil.setField(Navbar::class.java, realInstance, "text", parcel.readString())
                InjectionUtil.setField(Navbar::class.java, realInstance, "url", parcel.readString())
                ctx.put(existingId, realInstance)
                return realInstance
            } else {
                // A known id that is still reserved means the instance is referenced while being built.
                if (ctx.isReserved(existingId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    // Returns the Navbar decoded earlier under this id.
                    return ctx.get(existingId) as Navbar?
                }
            }
        }

        @JvmStatic
        fun write(target : Navbar?, parcel : Parcel, parcelableFlags : Int, ctx : a_2) {
            val identity = (ctx.getKey(target))
            // A target already in ctx is written as its id only, so its strings appear once in the
            // parcel.
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                parcel.writeInt(ctx.put(target))
                parcel.writeString(InjectionUtil.getField(Any::class.java, Navbar::class.java, target, "text") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Navbar::class.java, target, "url") as String?)
            }
        }
    }
}
