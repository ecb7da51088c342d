/*
 * Lets a UserResponse travel through an Android Parcel by writing its cartSize and userId after an
 * identity token, and rebuilds it in read. CREATOR and writeToParcel each start a new identity
 * cache. UserData's wrapper calls write and read directly with its own cache, so shared instances
 * map to one token.
 */
package de.alrolia.shop.model.response.cart

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `UserResponse$$Parcelable`(private var userResponse_: UserResponse?) :
    Parcelable,
    ParcelWrapper<UserResponse?> {
    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) = write(userResponse_, parcel, flags, a_2())

    override fun getParcel(): UserResponse? = userResponse_

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`UserResponse$$Parcelable`> =
            object : Parcelable.Creator<`UserResponse$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `UserResponse$$Parcelable` = `UserResponse$$Parcelable`(read(parcel, a_2()))

                override fun newArray(size: Int): Array<`UserResponse$$Parcelable`?> = arrayOfNulls(size)
            }

        @JvmStatic
        fun write(
            obj: UserResponse?,
            parcel: Parcel,
            flags: Int,
            cache: a_2,
        ) {
            // Reuse the token of an instance that was already written
            val identity: Int = cache.getKey(obj)
            // A cached object is written as its token alone, and read then returns the earlier
            // instance instead of reading fields.
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                parcel.writeInt(cache.put(obj))
                // Fields are fetched by name through reflection, and this order, cartSize as an
                // int then userId as a nullable string, must match the reads below.
                val field_cartSize = InjectionUtil.getField(Any::class.java, UserResponse::class.java, obj, "cartSize") as Int
                parcel.writeInt(field_cartSize)
                val field_userId = InjectionUtil.getField(Any::class.java, UserResponse::class.java, obj, "userId") as String?
                parcel.writeString(field_userId)
            }
        }

        @JvmStatic
        fun read(
            parcel: Parcel,
            cache: a_2,
        ): UserResponse? {
            val token: Int = parcel.readInt()
            // A known token returns the cached instance, unless its slot is still reserved, which
            // read treats as an instance loop and throws.
            if (cache.containsKey(token)) {
                if (cache.isReserved(token)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.",
                    )
                }
                return cache.get(token) as UserResponse?
            }
            val reserved: Int = cache.reserve()
            // UserResponse() starts with the defaults, cartSize 0 and userId null, until the
            // parcel values are set through reflection.
            val inst = UserResponse()
            cache.put(reserved, inst)
            InjectionUtil.setField(UserResponse::class.java, inst, "cartSize", parcel.readInt())
            InjectionUtil.setField(UserResponse::class.java, inst, "userId", parcel.readString())
            cache.put(token, inst)
            return inst
        }
    }
}
