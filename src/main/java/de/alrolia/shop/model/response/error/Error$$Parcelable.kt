/*
 * Moves a plain Error in and out of an Android Parcel. write stores an identity int, then code,
 * message and internalCode as strings and status as an int; read consumes them in exactly that
 * order, so the two must change together. ApiError$$Parcelable calls both with its own
 * IdentityCollection, letting an Error reached twice in one parcel be written once and rebuilt as
 * one instance.
 */
package de.alrolia.shop.model.response.error

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Error$$Parcelable`(private val error: Error) : Parcelable, ParcelWrapper<Error> {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(error, parcel, flags, a_2())
    }

    override fun getParcel(): Error = error

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`Error$$Parcelable`> = object : Parcelable.Creator<`Error$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Error$$Parcelable` {
                return `Error$$Parcelable`(read(parcel, a_2())!!)
            }

            override fun newArray(size: Int): Array<`Error$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: a_2): Error? {
            val identity = parcel.readInt()
            // An instance with this identity was already read: reuse it, or fail if it is still being built
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as Error?
            }
            // A slot is reserved in the map and filled with the still-empty Error before any field
            // is read.
            val reservation = identityMap.reserve()
            val error = Error()
            identityMap.put(reservation, error)
            InjectionUtil.setField(Error::class.java, error, "code", parcel.readString())
            InjectionUtil.setField(Error::class.java, error, "message", parcel.readString())
            InjectionUtil.setField(Error::class.java, error, "internalCode", parcel.readString())
            InjectionUtil.setField(Error::class.java, error, "status", parcel.readInt())
            // Once all four fields are set, the object is recorded under the identity read from
            // the parcel, which later references look up.
            identityMap.put(identity, error)
            return error
        }

        @JvmStatic
        fun write(error: Error?, parcel: Parcel, flags: Int, identityMap: a_2) {
            // getKey gives -1 for an object not yet in this collection; any other value means it
            // was already written in this parcel.
            val key = identityMap.getKey(error)
            // Already written: only its identity is stored
            if (key != -1) {
                parcel.writeInt(key)
                return
            }
            // put assigns the key that read will later take back as the identity.
            parcel.writeInt(identityMap.put(error))
            parcel.writeString(InjectionUtil.getField(Any::class.java, Error::class.java, error, "code") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, Error::class.java, error, "message") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, Error::class.java, error, "internalCode") as String?)
            parcel.writeInt(InjectionUtil.getField(Any::class.java, Error::class.java, error, "status") as Int)
        }
    }
}
