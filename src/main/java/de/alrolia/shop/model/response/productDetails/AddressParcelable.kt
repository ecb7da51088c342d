/*
 * Wraps an Address so it can be written to and rebuilt from an Android Parcel. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand off to write and read, which must handle
 * the six strings in the same order. Each instance gets an integer key: a repeated instance is
 * written as its key alone, and reading that key returns the object built earlier. The private
 * fields are reached by reflection through InjectionUtil.
 */
package de.alrolia.shop.model.response.productDetails

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper

import org.parceler.ParcelerRuntimeException

class `Address$$Parcelable`(private val address: Address) :
    Parcelable, ParcelWrapper<Address> {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(address, parcel, flags, a_2())
    }

    override fun getParcel(): Address {
        return address
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`Address$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `Address$$Parcelable` {
                // A new collection here means keys written in one parcel are only looked up within
                // that same parcel.
                return `Address$$Parcelable`(read(source, a_2())!!)
            }

            override fun newArray(size: Int): Array<`Address$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(instance: Address?, parcel: Parcel, flags: Int, context: a_2) {
            // Reading -1 means this instance has not been written yet, so its fields follow. Any
            // other value is the key it was first given.
            val identifier = context.getKey(instance)
            if (identifier != -1) {
                parcel.writeInt(identifier)
            } else {
                // The new key is written before the fields, and read treats it as the identity of
                // the object that follows.
                parcel.writeInt(context.put(instance))
                // The order is country, city, houseNumber, street, postalCode, secondLine. It
                // differs from the constructor order but must match read exactly.
                parcel.writeString(InjectionUtil.getField(Any::class.java, Address::class.java, instance,
                        "_country") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Address::class.java, instance, "_city") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Address::class.java, instance,
                    "_houseNumber") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Address::class.java, instance, "_street") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Address::class.java, instance,
                        "_postalCode") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Address::class.java, instance,
                        "_secondLine") as String?)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, context: a_2): Address? {
            val identity = parcel.readInt()
            if (context.containsKey(identity)) {
                // A reserved key means the object is still being built, so a reference back to it
                // would recurse without end.
                if (context.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return context.get(identity) as Address?
                }
            } else {
                val pendingReference = context.reserve()
                // The no-argument call works because every constructor parameter has a null
                // default.
                val instance = Address()
                context.put(pendingReference, instance)
                InjectionUtil.setField(Address::class.java, instance, "_country", parcel.readString())
                InjectionUtil.setField(Address::class.java, instance, "_city", parcel.readString())
                InjectionUtil.setField(Address::class.java, instance, "_houseNumber", parcel.readString())
                InjectionUtil.setField(Address::class.java, instance, "_street", parcel.readString())
                InjectionUtil.setField(Address::class.java, instance, "_postalCode", parcel.readString())
                InjectionUtil.setField(Address::class.java, instance, "_secondLine", parcel.readString())
                // Storing the instance under the key read from the parcel lets later occurrences
                // of that key return this same object.
                context.put(identity, instance)
                return instance
            }
        }
    }
}
