/*
 * Converts a Cost to and from an Android Parcel through the Parceler runtime, reading and setting
 * its private backing fields by reflection. Each record starts with an identity int, so a Cost
 * written twice into one parcel is stored once and read back as the same instance. Fields go in
 * the order currency, vatAmount, vat, amount on both sides; changing one side alone misaligns
 * every later value.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as Identity
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `Cost$$Parcelable`(private val cost: Cost?) :
    Parcelable,
    ParcelWrapper<Cost?> {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(cost, parcel, flags, Identity())
    }

    override fun getParcel(): Cost? = cost

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Cost$$Parcelable`> =
            object : Parcelable.Creator<`Cost$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `Cost$$Parcelable` =
                    `Cost$$Parcelable`(read(parcel, Identity()))

                override fun newArray(size: Int): Array<`Cost$$Parcelable`?> = arrayOfNulls(size)
            }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: Identity): Cost? {
            // A back-reference id for a Cost already read from this parcel, or the id of a new
            // record.
            val identity = parcel.readInt()
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(identity) as Cost?
            }
            val reservation = identityMap.reserve()
            // Built with its defaults and put under the reservation before its fields are replaced
            // with the parcel's values.
            val cost = Cost()
            identityMap.put(reservation, cost)
            // Read first because write puts the currency string right after the identity int.
            InjectionUtil.setField(Cost::class.java, cost, "_currency", parcel.readString())
            // Each nullable double is preceded by a marker, negative meaning null
            val vatAmount = if (parcel.readInt() < 0) null else parcel.readDouble()
            InjectionUtil.setField(Cost::class.java, cost, "_vatAmount", vatAmount)
            val vat = if (parcel.readInt() < 0) null else parcel.readDouble()
            InjectionUtil.setField(Cost::class.java, cost, "_vat", vat)
            // Same marker check as the two above, written with the opposite comparison.
            val amount = if (parcel.readInt() >= 0) parcel.readDouble() else null
            InjectionUtil.setField(Cost::class.java, cost, "_amount", amount)
            // Stored under the parcel's id so a later back-reference to that id returns this
            // instance.
            identityMap.put(identity, cost)
            return cost
        }

        @JvmStatic
        fun write(cost: Cost?, parcel: Parcel, flags: Int, identityMap: Identity) {
            // A key of -1 means this Cost is not yet in the parcel; otherwise only its key is
            // written.
            val key = identityMap.getKey(cost)
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                parcel.writeInt(identityMap.put(cost))
                parcel.writeString(InjectionUtil.getField(Any::class.java, Cost::class.java, cost, "_currency") as String?)
                // For example a vatAmount of 3.8 writes int 1 then double 3.8, while null writes
                // only -1 and no double.
                if (InjectionUtil.getField(Any::class.java, Cost::class.java, cost, "_vatAmount") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeDouble(InjectionUtil.getField(Any::class.java, Cost::class.java, cost, "_vatAmount") as Double)
                }
                if (InjectionUtil.getField(Any::class.java, Cost::class.java, cost, "_vat") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeDouble(InjectionUtil.getField(Any::class.java, Cost::class.java, cost, "_vat") as Double)
                }
                if (InjectionUtil.getField(Any::class.java, Cost::class.java, cost, "_amount") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeDouble(InjectionUtil.getField(Any::class.java, Cost::class.java, cost, "_amount") as Double)
                }
            }
        }
    }
}
