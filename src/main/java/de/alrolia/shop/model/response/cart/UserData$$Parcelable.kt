/*
 * Wraps a UserData so Android can pass it in a Parcel, using the Parceler identity cache so each
 * instance is written once. writeToParcel and CREATOR each start a fresh cache and hand off to
 * write and read. Those methods pass the nested userData value, with the same cache, to the
 * UserResponse wrapper. The writer and the reader must stay in step: a token int first, then the
 * nested UserResponse data.
 */
package de.alrolia.shop.model.response.cart

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `UserData$$Parcelable`(private var userData_: UserData?) :
    Parcelable,
    ParcelWrapper<UserData?> {
    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) = write(userData_, parcel, flags, a_2())

    override fun getParcel(): UserData? = userData_

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`UserData$$Parcelable`> =
            object : Parcelable.Creator<`UserData$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `UserData$$Parcelable` = `UserData$$Parcelable`(read(parcel, a_2()))

                override fun newArray(size: Int): Array<`UserData$$Parcelable`?> = arrayOfNulls(size)
            }

        @JvmStatic
        fun write(
            obj: UserData?,
            parcel: Parcel,
            flags: Int,
            cache: a_2,
        ) {
            // Reuse the token of an instance that was already written
            val identity: Int = cache.getKey(obj)
            // A key other than -1 means this object is already cached, so only its token is
            // written and the reader resolves it to the same instance.
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                parcel.writeInt(cache.put(obj))
                // The field is read by name through reflection, so renaming userData in UserData
                // breaks both write and read.
                val typed = InjectionUtil.getField(Any::class.java, UserData::class.java, obj, "userData") as UserResponse?
                `UserResponse$$Parcelable`.write(typed, parcel, flags, cache)
            }
        }

        @JvmStatic
        fun read(
            parcel: Parcel,
            cache: a_2,
        ): UserData? {
            val token: Int = parcel.readInt()
            if (cache.containsKey(token)) {
                if (cache.isReserved(token)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.",
                    )
                }
                return cache.get(token) as UserData?
            }
            // An empty instance is registered in the cache before its field is read, and it is
            // stored under the token only after the nested read finishes.
            val reserved: Int = cache.reserve()
            val inst = UserData()
            cache.put(reserved, inst)
            InjectionUtil.setField(UserData::class.java, inst, "userData", `UserResponse$$Parcelable`.read(parcel, cache))
            cache.put(token, inst)
            return inst
        }
    }
}
