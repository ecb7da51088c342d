/*
 * Wraps an ElementModel for Parcel transport, using Parceler's IdentityCollection to map each
 * instance to an integer id. The companion's write emits that id, and writes the id string only
 * the first time an instance appears. read follows the same sequence, so the two must keep the
 * same field order. Sharing one repo across calls keeps repeated references as one object, while
 * writeToParcel and createFromParcel each begin with a fresh collection.
 */
package de.alrolia.shop.model.database.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ElementModel$$Parcelable` : Parcelable, ParcelWrapper<ElementModel> {
    private var elementModel: ElementModel

    constructor(elementModel: ElementModel) {
        this.elementModel = elementModel
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(elementModel, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): ElementModel {
        return elementModel
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ElementModel$$Parcelable`> = object : Parcelable.Creator<`ElementModel$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `ElementModel$$Parcelable` {
                return `ElementModel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): kotlin.Array<`ElementModel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, repo: IdentityCollection?): ElementModel {
            val __id: Int = parcel.readInt()
            val __instance: ElementModel
            // A known id returns the stored object without reading a string, which matches write
            // emitting no string for repeats. A reserved id signals an instance loop and throws.
            return if (repo!!.containsKey(__id)) {
                if (repo.isReserved(__id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    __instance = repo.get(__id) as ElementModel
                    __instance
                }
            } else {
                __instance = ElementModel()
                val __reservation: Int = repo.reserve()
                repo.put(__reservation, __instance)
                // The string is read only after the instance is registered under its reservation.
                // The !! throws if the parcel holds a null string.
                __instance.id = parcel.readString()!!
                repo.put(__id, __instance)
                __instance
            }
        }

        @JvmStatic
        fun write(elementModel: ElementModel, parcel: Parcel, __flags: Int, repo: IdentityCollection?) {
            var __id: Int = repo!!.getKey(elementModel)
            // Only an unseen object, where getKey returns -1, gets its id string written after the
            // new integer.
            if (__id != -1) {
                parcel.writeInt(__id)
            } else {
                __id = repo.put(elementModel)
                parcel.writeInt(__id)
                parcel.writeString(elementModel.id)
            }
        }
    }
}
