/*
 * Writes an ApiError into an Android Parcel and rebuilds it from one. write and read mirror each
 * other: an identity int, then the nested error, then the inherited code, message and internalCode
 * strings and the status int, so reordering one side breaks the other. One IdentityCollection is
 * passed down into the nested Error$$Parcelable calls, so an object met twice in one parcel is
 * stored only once.
 */
package de.alrolia.shop.model.response.error

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ApiError$$Parcelable`(private val apiError: ApiError) : Parcelable, ParcelWrapper<ApiError> {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write starts a fresh identity collection, so repeated objects are
        // detected only within this one parcel.
        write(apiError, parcel, flags, a_2())
    }

    override fun getParcel(): ApiError = apiError

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`ApiError$$Parcelable`> = object : Parcelable.Creator<`ApiError$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `ApiError$$Parcelable` {
                // Uses its own fresh identity collection as well, matching the one writeToParcel
                // starts.
                return `ApiError$$Parcelable`(read(parcel, a_2()))
            }

            override fun newArray(size: Int): Array<`ApiError$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: a_2): ApiError {
            val identity = parcel.readInt()
            // An instance with this identity was already read: reuse it, or fail if it is still being built
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as ApiError
            }
            val reservation = identityMap.reserve()
            val apiError = ApiError()
            // The empty instance is registered under a reserved slot before any field is read, and
            // the nested Error read below shares this same map.
            identityMap.put(reservation, apiError)
            InjectionUtil.setField(ApiError::class.java, apiError, "error", `Error$$Parcelable`.read(parcel, identityMap))
            // These fields are declared on Error, so reflection looks them up on that class rather
            // than on ApiError.
            InjectionUtil.setField(Error::class.java, apiError, "code", parcel.readString())
            InjectionUtil.setField(Error::class.java, apiError, "message", parcel.readString())
            InjectionUtil.setField(Error::class.java, apiError, "internalCode", parcel.readString())
            InjectionUtil.setField(Error::class.java, apiError, "status", parcel.readInt())
            // Only after all fields are set is the object stored under the identity taken from the
            // parcel, which is what later references resolve to.
            identityMap.put(identity, apiError)
            return apiError
        }

        @JvmStatic
        fun write(apiError: ApiError, parcel: Parcel, flags: Int, identityMap: a_2) {
            val key = identityMap.getKey(apiError)
            // Already written: only its identity is stored
            if (key != -1) {
                parcel.writeInt(key)
                return
            }
            // A new entry's key goes first, since read consumes it with readInt before anything
            // else.
            parcel.writeInt(identityMap.put(apiError))
            `Error$$Parcelable`.write(InjectionUtil.getField(Any::class.java, ApiError::class.java, apiError, "error") as Error?, parcel, flags, identityMap)
            parcel.writeString(InjectionUtil.getField(Any::class.java, Error::class.java, apiError, "code") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, Error::class.java, apiError, "message") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, Error::class.java, apiError, "internalCode") as String?)
            parcel.writeInt(InjectionUtil.getField(Any::class.java, Error::class.java, apiError, "status") as Int)
        }
    }
}
