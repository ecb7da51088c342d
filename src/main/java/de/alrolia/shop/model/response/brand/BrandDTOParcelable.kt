/*
 * Makes BrandDTO an Android Parcelable through Parceler's ParcelWrapper. writeToParcel and
 * createFromParcel each start a fresh IdentityCollection and hand off to the static write and
 * read, which exchange one int key per instance.
 */
package de.alrolia.shop.model.response.brand

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `BrandDTO$$Parcelable`(private val brandDTO: BrandDTO) : Parcelable, ParcelWrapper<BrandDTO> {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(brandDTO, parcel, flags, a_2())
    }

    override fun getParcel(): BrandDTO {
        return brandDTO
    }

    companion object CREATOR : Parcelable.Creator<`BrandDTO$$Parcelable`> {
        override fun createFromParcel(parcel: Parcel): `BrandDTO$$Parcelable` {
            return `BrandDTO$$Parcelable`(read(parcel, a_2()))
        }

        override fun newArray(size: Int): Array<`BrandDTO$$Parcelable`?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun read(parcel: Parcel, context: a_2): BrandDTO {
            // A key already in context means this instance was met earlier in the same read pass.
            val __id = parcel.readInt()
            val result: BrandDTO
            if (context.containsKey(__id)) {
                if (context.isReserved(__id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return context.get(__id) as BrandDTO
                }
            } else {
                // Reserving before construction marks the key as in progress, so a nested read of
                // it would throw instead of recursing. The default-valued instance is then stored
                // under both the reservation and the parcel key.
                val reservation = context.reserve()
                result = BrandDTO()
                context.put(reservation, result)
            }
            context.put(__id, result)
            return result
        }

        @JvmStatic
        fun write(`object`: BrandDTO, parcel: Parcel, flags: Int, context: a_2) {
            // getKey returns -1 for an unseen object, and put then assigns it a new key.
            val `__id` = context.getKey(`object`)
            if (`__id` != -1) {
                parcel.writeInt(`__id`)
            } else {
                val `__newId` = context.put(`object`)
                parcel.writeInt(`__newId`)
            }
        }
    }
}
