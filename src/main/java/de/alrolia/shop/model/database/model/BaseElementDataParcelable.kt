/*
 * Wraps a BaseElementData so Android can pass it through a Parcel, using Parceler's
 * IdentityCollection to map each instance to an integer id. The companion's write and read take
 * that collection as a parameter, so several wrappers can share one repo during a single pass. The
 * class has no fields, so only the id integer is ever written. writeToParcel and createFromParcel
 * each start with a fresh collection, so identity tracking spans only one parcel operation.
 */
package de.alrolia.shop.model.database.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `BaseElementData$$Parcelable` : Parcelable, ParcelWrapper<BaseElementData> {
    private var baseElementData: BaseElementData

    constructor(baseElementData: BaseElementData) {
        this.baseElementData = baseElementData
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(baseElementData, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): BaseElementData {
        return baseElementData
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`BaseElementData$$Parcelable`> = object : Parcelable.Creator<`BaseElementData$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `BaseElementData$$Parcelable` {
                return `BaseElementData$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): kotlin.Array<`BaseElementData$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, repo: IdentityCollection?): BaseElementData {
            val __id: Int = parcel.readInt()
            val __instance: BaseElementData
            // If the id is already in repo, read returns the stored object, so an instance written
            // twice comes back as one object. A reserved id means a loop and throws, and a null
            // repo fails at the !! check.
            return if (repo!!.containsKey(__id)) {
                if (repo.isReserved(__id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    __instance = repo.get(__id) as BaseElementData
                    __instance
                }
            } else {
                __instance = BaseElementData()
                val __reservation: Int = repo.reserve()
                // The new instance is stored under both the reservation and the id read from the
                // parcel, so later repeats of that id resolve to it.
                repo.put(__reservation, __instance)
                repo.put(__id, __instance)
                __instance
            }
        }

        @JvmStatic
        fun write(baseElementData: BaseElementData, parcel: Parcel, __flags: Int, repo: IdentityCollection?) {
            var __id: Int = repo!!.getKey(baseElementData)
            // getKey returns -1 for an object it has not seen. If the same instance is written
            // twice, the same integer is written twice.
            if (__id != -1) {
                parcel.writeInt(__id)
            } else {
                __id = repo.put(baseElementData)
                parcel.writeInt(__id)
            }
        }
    }
}
