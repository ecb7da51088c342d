/*
 * Writes a ShippingOptionPrice to an Android Parcel as an instance id, then amount, then currency,
 * and reads it back in that same order. The IdentityCollection passed through read and write maps
 * ids to instances. An instance seen again in the same pass is therefore written only as its id
 * and read back as the same object. Fields are read and set by name through InjectionUtil, so
 * renaming either property breaks both directions.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ShippingOptionPrice$$Parcelable`(private var shippingOptionPrice: ShippingOptionPrice): Parcelable, ParcelWrapper<ShippingOptionPrice> {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(shippingOptionPrice, dest, flags, a_2())
    }

    override fun describeContents(): Int = 0

    override fun getParcel(): ShippingOptionPrice {
        return shippingOptionPrice
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`ShippingOptionPrice$$Parcelable`> = object : Parcelable.Creator<`ShippingOptionPrice$$Parcelable`> {

            override fun createFromParcel(inParcel: Parcel): `ShippingOptionPrice$$Parcelable` {
                // Each top-level read starts a fresh id map, matching the fresh map that
                // writeToParcel uses.
                return `ShippingOptionPrice$$Parcelable`(read(inParcel, a_2()))
            }

            override fun newArray(size: Int): Array<`ShippingOptionPrice$$Parcelable`?> = arrayOfNulls(size)
        }
        @JvmStatic
        fun read(inParcel: Parcel, c: a_2): ShippingOptionPrice {
            val i = inParcel.readInt()
            // An id that is already known refers to an instance read earlier or still being built
            if (c.containsKey(i)) {
                if (c.isReserved(i)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return c.get(i) as ShippingOptionPrice
            }
            // Reserving an id before the fields are read marks this instance as under
            // construction, which is what the isReserved check above detects.
            val reservedId = c.reserve()
            val result = ShippingOptionPrice()
            c.put(reservedId, result)
            InjectionUtil.setField(ShippingOptionPrice::class.java, result, "amount", inParcel.readDouble())
            InjectionUtil.setField(ShippingOptionPrice::class.java, result, "currency", inParcel.readString())
            // Registers the finished object under the id read from the stream, so later references
            // to that id return it.
            c.put(i, result);
            return result
        }
        @JvmStatic
        fun write(shippingOptionPrice: ShippingOptionPrice, dest: Parcel, flags: Int, c: a_2) {
            val i = c.getKey(shippingOptionPrice)
            // A known instance, such as the same price written twice, emits only its id, and read
            // then returns the cached object.
            if (i != -1) {
                dest.writeInt(i)
                return
            }
            val newId = c.put(shippingOptionPrice)
            dest.writeInt(newId)
            dest.writeDouble(InjectionUtil.getField(Any::class.java, ShippingOptionPrice::class.java, shippingOptionPrice, "amount") as Double)
            dest.writeString(InjectionUtil.getField(Any::class.java, ShippingOptionPrice::class.java, shippingOptionPrice, "currency") as String?)
        }
    }
}
