/*
 * Lets a Formats travel through an Android Parcel, with the companion's write and read doing the
 * work. write gives each instance an id in an IdentityCollection and writes that id, then the five
 * fields as strings, or only the id if the instance was already written. read reverses this: a
 * known id returns the earlier instance, and a new one is built and filled by reflection in the
 * same order. writeToParcel and createFromParcel each start a fresh collection, so ids only have
 * meaning within one parcel.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Formats$$Parcelable` : Parcelable, ParcelWrapper<Formats> {

    /**
     * Nullable because write and read both accept a null Formats.
     */
    private var formats: Formats? = null

    constructor(formats: Formats?) {
        this.formats = formats
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flag: Int) {
        // A new collection per call keeps ids from leaking between separate parcels.
        val identity = a_2()
        write(formats, dest, flag, identity)
    }

    override fun getParcel() = formats

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`Formats$$Parcelable`> {
            override fun createFromParcel(`in`: android.os.Parcel?): `Formats$$Parcelable` {
                val identity = a_2()
                // A null parcel from the framework fails here with a NullPointerException.
                return `Formats$$Parcelable`(read(`in`!!, identity))
            }

            override fun newArray(size: Int): Array<`Formats$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(`in`: android.os.Parcel, identityCollection: a_2): Formats? {
            val __id_Formats: Int
            var instance: Formats? = null
            __id_Formats = `in`.readInt()
            // An id already in the collection means this object was read earlier in the same
            // parcel, so it is shared rather than rebuilt.
            if (identityCollection.containsKey(__id_Formats)) {
                if (identityCollection.isReserved(__id_Formats)) {
                    // A reserved id that comes back before it has been filled means an object
                    // refers back to one still being built.
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    instance = identityCollection.get(__id_Formats) as Formats?
                }
            } else {
                // A reserved id is registered first so that reference loops are detected while reading.
                val __id_Formats_ = identityCollection.reserve()
                // Built with every field null, then filled by reflection because the fields are
                // private vals.
                instance = Formats()
                identityCollection.put(__id_Formats_, instance)
                // Read order must match the writes in write exactly (_medium360, _medium200,
                // _original, _large720, _thumb75); swapping either side moves values between sizes
                // without any error.
                InjectionUtil.setField(Formats::class.java, instance, "_medium360", `in`.readString())
                InjectionUtil.setField(Formats::class.java, instance, "_medium200", `in`.readString())
                InjectionUtil.setField(Formats::class.java, instance, "_original", `in`.readString())
                InjectionUtil.setField(Formats::class.java, instance, "_large720", `in`.readString())
                InjectionUtil.setField(Formats::class.java, instance, "_thumb75", `in`.readString())
                // Registered under the stream id so later references to that id in this parcel
                // return this same instance.
                identityCollection.put(__id_Formats, instance)
            }
            return instance
        }

        @JvmStatic
        fun write(obj: Formats?, dest: android.os.Parcel, flag: Int, identityCollection: a_2) {
            // getKey returns -1 for an object not yet written in this parcel.
            val __id = identityCollection.getKey(obj)
            if (__id != -1) {
                dest.writeInt(__id)
            } else {
                val __id = identityCollection.put(obj)
                dest.writeInt(__id)
                // Null fields are written as null strings, and read gives them back as null.
                dest.writeString(InjectionUtil.getField(Any::class.java, Formats::class.java, obj, "_medium360") as String?)
                dest.writeString(InjectionUtil.getField(Any::class.java, Formats::class.java, obj, "_medium200") as String?)
                dest.writeString(InjectionUtil.getField(Any::class.java, Formats::class.java, obj, "_original") as String?)
                dest.writeString(InjectionUtil.getField(Any::class.java, Formats::class.java, obj, "_large720") as String?)
                dest.writeString(InjectionUtil.getField(Any::class.java, Formats::class.java, obj, "_thumb75") as String?)
            }
        }
    }
}
