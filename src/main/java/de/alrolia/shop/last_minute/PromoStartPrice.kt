/*
 * Holds a price as amount and currency strings, empty unless given, and converts it to and from an
 * Android Parcel.
 */
package de.alrolia.shop.last_minute

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PromoStartPrice(
    val amount: String = "",
    val currency: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoStartPrice> {
        override fun createFromParcel(parcel: Parcel): PromoStartPrice {
            // Argument order must match the write order, amount then currency; a null read throws
            // at !!.
            return PromoStartPrice(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PromoStartPrice?> {
            return arrayOfNulls(size)
        }
    }
}
