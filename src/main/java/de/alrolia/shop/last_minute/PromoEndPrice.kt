/*
 * Holds a price as an amount string and a currency string, both empty by default, and flattens
 * them to and from an Android Parcel.
 */
package de.alrolia.shop.last_minute

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PromoEndPrice(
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

    companion object CREATOR : Parcelable.Creator<PromoEndPrice> {
        override fun createFromParcel(parcel: Parcel): PromoEndPrice {
            // Reads amount before currency, the order writeToParcel wrote them; a null string in
            // the parcel makes !! throw.
            return PromoEndPrice(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PromoEndPrice?> {
            return arrayOfNulls(size)
        }
    }
}
