/*
 * Shipping address model that can be deserialized with kotlinx.serialization and passed through
 * Android Parcels. writeToParcel and CREATOR must handle the thirteen string fields in the same
 * order. empty() gives an address with every field blank.
 */
package de.alrolia.shop.model.response.my_sales

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ShippingAddress(
    val addressAddition: String,
    val city: String,
    val companyName: String,
    val country: String,
    val countryState: String,
    val firstName: String,
    val lastName: String,
    val nameAddition: String,
    val postCode: String,
    val salutation: String,
    val street: String,
    val streetNumber: String,
    val title: String,
) : Parcelable {
    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel; reordering only one side
     * would put values into the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(addressAddition)
        out.writeString(city)
        out.writeString(companyName)
        out.writeString(country)
        out.writeString(countryState)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(nameAddition)
        out.writeString(postCode)
        out.writeString(salutation)
        out.writeString(street)
        out.writeString(streetNumber)
        out.writeString(title)
    }

    companion object {

        /**
         * Gives an address whose fields are all empty strings, so no property is null.
         */
        fun empty(): ShippingAddress =
            ShippingAddress("", "", "", "", "", "", "", "", "", "", "", "", "")

        @JvmField
        val CREATOR: Parcelable.Creator<ShippingAddress> =
            object : Parcelable.Creator<ShippingAddress> {

                // Each !! throws if a null string is read.
                override fun createFromParcel(source: Parcel): ShippingAddress =
                    ShippingAddress(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!
                    )

                override fun newArray(size: Int): Array<ShippingAddress?> = arrayOfNulls(size)
            }
    }
}
