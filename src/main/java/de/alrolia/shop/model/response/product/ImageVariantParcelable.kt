/*
 * Lets an ImageVariant travel through an Android Parcel in the same way. write gives each instance
 * an id in an IdentityCollection and writes that id, followed by _id the first time the instance
 * is seen. read uses the id to return an instance it has already built, or builds a new one and
 * sets _id by reflection.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ImageVariant$$Parcelable` : Parcelable, ParcelWrapper<ImageVariant> {

    private var variant: ImageVariant? = null

    constructor(variant: ImageVariant?) {
        this.variant = variant
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flag: Int) {
        val identity = a_2()
        write(variant, dest, flag, identity)
    }

    override fun getParcel() = variant


    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<`ImageVariant$$Parcelable`> {
            override fun createFromParcel(`in`: android.os.Parcel?): `ImageVariant$$Parcelable`? {
                val identity = a_2()
                // A fresh collection per parcel; a null parcel throws here.
                return `ImageVariant$$Parcelable`(read(`in`!!, identity))
            }

            override fun newArray(size: Int): Array<`ImageVariant$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(`in`: android.os.Parcel?, identityCollection: a_2): ImageVariant? {
            val __id_ImageVariant: Int
            var instance: ImageVariant? = null
            // The id always comes first, so a repeated instance costs only this int.
            __id_ImageVariant = `in`!!.readInt()
            if (identityCollection.containsKey(__id_ImageVariant)) {
                if (identityCollection.isReserved(__id_ImageVariant)) {
                    // A reserved id seen again means a reference loop that cannot be resolved.
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    instance = identityCollection.get(__id_ImageVariant) as ImageVariant?
                }
            } else {
                // A reserved id is registered first so that reference loops are detected while reading.
                val __id_ImageVariant_ = identityCollection.reserve()
                instance = ImageVariant()
                identityCollection.put(__id_ImageVariant_, instance)
                // Reflection is needed because _id is a private val. The value is null if null was
                // written.
                InjectionUtil.setField(ImageVariant::class.java, instance, "_id", `in`.readString())
                identityCollection.put(__id_ImageVariant, instance)
            }
            return instance
        }

        @JvmStatic
        fun write(obj: ImageVariant?, dest: android.os.Parcel?, flag: Int, identityCollection: a_2) {
            // -1 means the object has not been written yet in this parcel.
            val __id = identityCollection.getKey(obj)

            if (__id != -1) {
                // Only the id is written, and read resolves it to the instance it built earlier.
                dest!!.writeInt(__id)
            } else {
                val __id_ImageVariant_ = identityCollection.put(obj)
                dest!!.writeInt(__id_ImageVariant_)
                // The single field follows its id. read expects exactly one string after a new id.
                dest.writeString(InjectionUtil.getField(Any::class.java, ImageVariant::class.java, obj, "_id") as String?)
            }
        }
    }
}
