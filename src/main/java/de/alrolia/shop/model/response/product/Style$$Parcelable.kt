/*
 * Wraps a Style so it can travel through an Android Parcel, writing and reading its fields in one
 * fixed order: _name, _type, id, then the nested Images through `Images$$Parcelable`. The write
 * and read companions share an a_2 context that maps each instance to an integer id, so a Style
 * already seen in the same parcel is stored as just its id and read back as the same object.
 * writeToParcel and createFromParcel each start a fresh context, and read must consume values in
 * exactly the order write produced them.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parceler finds this wrapper by its class name, so the name must stay as it is.
class `Style$$Parcelable`(private val style: Style) : Parcelable, ParcelWrapper<Style> {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new context for each top-level write, so the ids only have meaning within this one
        // parcel.
        write(style, parcel, flags, a_2())
    }

    override fun getParcel(): Style {
        return style
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`Style$$Parcelable`> = object : Parcelable.Creator<`Style$$Parcelable`> {
            override fun createFromParcel(parcelIn: Parcel): `Style$$Parcelable` {
                return `Style$$Parcelable`(read(parcelIn, a_2()))
            }

            override fun newArray(size: Int): Array<`Style$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, context: a_2): Style {
            // The leading int is either the id of a Style already read, or the id that write's
            // context.put assigned to a new one.
            val id = parcel.readInt()
            if (context.containsKey(id)) {
                // An id that is reserved but not yet filled belongs to an instance still being
                // built, so reading it again means the object refers back to itself.
                if (context.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return context.get(id) as Style
                }
            } else {
                // The half-built Style is stored under a reserved slot before nested Images are
                // read, so a reference back to it from inside can resolve.
                val self = context.reserve()
                val style = Style()
                context.put(self, style)
                // This order must match write exactly; swapping two lines would put each string
                // into the wrong field.
                InjectionUtil.setField(Style::class.java, style, "_name", parcel.readString())
                InjectionUtil.setField(Style::class.java, style, "_type", parcel.readString())
                InjectionUtil.setField(Style::class.java, style, "id", parcel.readString())
                InjectionUtil.setField(
                    Style::class.java, style, "_images", `Images$$Parcelable`.read(parcel, context)
                )
                // Also registers the Style under the stream id, so later occurrences of that id
                // return this same instance.
                context.put(id, style)
                return style
            }
        }

        @JvmStatic
        fun write(attrs: Style?, parcel: Parcel, flags: Int, context: a_2) {
            // getKey gives -1 for an instance not yet written in this context.
            val id = context.getKey(attrs)
            if (id != -1) {
                // For a repeat, only the id is written; a Style that appears twice is written in
                // full once, then as its bare id.
                parcel.writeInt(id)
            } else {
                // The id from context.put is written before the fields so that read can register
                // the instance under it.
                parcel.writeInt(context.put(attrs))
                parcel.writeString(InjectionUtil.getField(Any::class.java, Style::class.java, attrs, "_name") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Style::class.java, attrs, "_type") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Style::class.java, attrs, "id") as String?)
                // Images uses its own wrapper but the same context, so the id numbering continues
                // across both types.
                `Images$$Parcelable`.write(
                    InjectionUtil.getField(
                        Any::class.java, Style::class.java, attrs, "_images"
                    ) as Images?, parcel, flags, context
                )
            }
        }
    }
}
