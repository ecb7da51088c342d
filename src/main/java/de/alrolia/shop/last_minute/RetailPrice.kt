/*
 * Holds a price as amount and currency strings with empty defaults and lets it travel through an
 * Android Parcel.
 */
package de.alrolia.shop.last_minute

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RetailPrice(
    val amount: String = "",
    val currency: String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RetailPrice> {
        override fun createFromParcel(parcel: Parcel): RetailPrice {
            // Reads fields back in write order, amount then currency; a missing string fails at
            // !!.
            return RetailPrice(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RetailPrice?> {
            return arrayOfNulls(size)
        }
    }
}
