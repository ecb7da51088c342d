/*
 * Wraps an ApiTypedEntity so it can travel in an Android Parcel, and reads and writes its four
 * fields by reflection through Parceler's field accessor. writeToParcel starts a fresh
 * IdentityCollection and calls write, while CREATOR.createFromParcel starts another and calls
 * read. Each record begins with an int key. A key that was already seen stands for an earlier
 * instance. Otherwise the fields follow in the fixed order shopTypeId, id, type, url, and read
 * must mirror that order exactly.
 */
package de.alrolia.shop.model.response.common

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.InjectionUtil as FieldAccessor
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

class `ApiTypedEntity$$Parcelable`(
    private val apiTypedEntity: ApiTypedEntity
) : Parcelable,
    ParcelWrapper<ApiTypedEntity> {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ApiTypedEntity$$Parcelable`> = object : Parcelable.Creator<`ApiTypedEntity$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `ApiTypedEntity$$Parcelable` {
                return `ApiTypedEntity$$Parcelable`(read(parcel, IdentityCollection()))
            }
            override fun newArray(size: Int): Array<`ApiTypedEntity$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, rm: IdentityCollection): ApiTypedEntity {
            val i = parcel.readInt()
            // A known key means this object was already decoded from this parcel, so the stored
            // instance is returned without reading any fields. A key that is still only reserved
            // means the object is mid-construction, which is an instance loop.
            if (rm.containsKey(i)) {
                if (rm.isReserved(i)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return rm.get(i) as ApiTypedEntity
            }

            // A slot is reserved and the new object is registered before any fields are read, so
            // nested reads can find it. Afterwards it is also stored under the key taken from the
            // parcel.
            val parcel1 = rm.reserve()
            val business = ApiTypedEntity()
            rm.put(parcel1, business)

            // Parcel values carry no names, so this read order must match the write order below
            // exactly.
            FieldAccessor.setField(ApiTypedEntity::class.java, business, "shopTypeId", parcel.readInt())
            FieldAccessor.setField(ApiTypedEntity::class.java, business, "id", parcel.readString())
            FieldAccessor.setField(ApiTypedEntity::class.java, business, "type", parcel.readString())
            FieldAccessor.setField(ApiTypedEntity::class.java, business, "url", parcel.readString())

            rm.put(i, business)

            return business
        }

        @JvmStatic
        fun write(business: ApiTypedEntity, parcel: Parcel, flags: Int, rm: IdentityCollection) {
            // getKey returns -1 when this object has not yet been written with this collection.
            // Otherwise only its key is written, and read hands back the shared instance.
            val i = rm.getKey(business)
            if (i != -1) {
                parcel.writeInt(i)
            } else {
                parcel.writeInt(rm.put(business))
                parcel.writeInt(FieldAccessor.getField(Any::class.java, ApiTypedEntity::class.java, business, "shopTypeId") as Int)
                parcel.writeString(FieldAccessor.getField(Any::class.java, ApiTypedEntity::class.java, business, "id") as String?)
                parcel.writeString(FieldAccessor.getField(Any::class.java, ApiTypedEntity::class.java, business, "type") as String?)
                parcel.writeString(FieldAccessor.getField(Any::class.java, ApiTypedEntity::class.java, business, "url") as String?)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each call gets a new IdentityCollection, so instance sharing only spans a single
        // top-level write.
        write(apiTypedEntity, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): ApiTypedEntity {
        return apiTypedEntity
    }
}
