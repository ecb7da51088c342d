/*
 * Converts a Discount to and from an Android Parcel in the Parceler format. writeToParcel and
 * createFromParcel delegate to the static write and read methods, which share an
 * IdentityCollection so that an instance seen before is stored as its integer key alone. Each new
 * record is that key, then a presence flag (-1 for null) and then the float. read must consume the
 * values in the same order write produced them. The private _percentage field is reached
 * reflectively through InjectionUtil.
 */
package de.alrolia.shop.model.response.product

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection as a_2
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

@Suppress("unused")
class `Discount$$Parcelable`(private val discount: Discount): Parcelable,
    ParcelWrapper<Discount> {

    override fun getParcel(): Discount = discount

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(discount, parcel, flags, a_2())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<`Discount$$Parcelable`> {
        override fun createFromParcel(parcel: Parcel): `Discount$$Parcelable` =
            `Discount$$Parcelable`(read(parcel, a_2())!!)
        override fun newArray(size: Int): Array<`Discount$$Parcelable`?> = arrayOfNulls(size)


        @JvmStatic
        fun read(parcel: Parcel, identityMap: a_2?): Discount? {
            val identity = parcel.readInt();
            if (identityMap!!.containsKey(identity)) {
                // A reserved key means that instance is still being built, so meeting it again
                // would be a cycle.
                if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                } else {
                    return identityMap.get(identity) as Discount?
                }
            } else {
                // The empty Discount is registered under a reservation before it is filled, then
                // stored again under the identity read from the parcel.
                val reservation = identityMap.reserve();
                val discount = Discount();
                identityMap.put(reservation, discount);
                val percentage: Float?;
                // A negative flag means null, matching the -1 that write emits.
                if (parcel.readInt() < 0) {
                    percentage = null;
                } else {
                    percentage = parcel.readFloat();
                }

                InjectionUtil.setField(Discount::class.java, discount, "_percentage", percentage);
                identityMap.put(identity, discount);
                return discount;
            }
        }

        @JvmStatic
        fun write(discount: Discount?, parcel: Parcel?, flags: Int, identityMap: a_2?) {
            val key = identityMap!!.getKey(discount);
            // getKey returns -1 for an unseen instance; an instance seen before is written as its
            // key only, with no field data.
            if (key != -1) {
                parcel!!.writeInt(key);
            } else {
                parcel!!.writeInt(identityMap.put(discount));
                if (InjectionUtil.getField(Any::class.java, Discount::class.java, discount, "_percentage") == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeFloat(InjectionUtil.getField(Any::class.java, Discount::class.java, discount, "_percentage") as Float);
                }
            }

        }
    }
}
