/*
 * Holds a postal address that Gson or kotlinx.serialization fill from JSON and that can be passed
 * between Android components through Parceler or java.io.Serializable. Each of the six fields is
 * nullable and defaults to null, so a missing JSON key leaves null, and each getter returns an
 * empty string instead.
 */
package de.alrolia.shop.model.response.productDetails

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

/**
 * Address$$Parcelable reads and writes the private fields by their names through reflection, so
 * renaming a field also needs the matching name changed there.
 */
@Parcel
@Serializable
data class Address(
    @SerialName(COUNTRY)
    @field:a_2
    @field:c_2(COUNTRY)
    private val _country: String? = null,

    @SerialName(CITY)
    @field:a_2
    @field:c_2(CITY)
    private val _city: String? = null,

    @SerialName(POSTAL_CODE)
    @field:a_2
    @field:c_2(POSTAL_CODE)
    private val _postalCode: String? = null,

    @SerialName(STREET)
    @field:a_2
    @field:c_2(STREET)
    private val _street: String? = null,

    @SerialName(HOUSE_NUMBER)
    @field:a_2
    @field:c_2(HOUSE_NUMBER)
    private val _houseNumber: String? = null,

    @SerialName(SECOND_LINE)
    @field:a_2
    @field:c_2(SECOND_LINE)
    private val _secondLine: String? = null
) : java.io.Serializable {

    /**
     * Both the kotlinx SerialName and the Gson SerializedName use these keys, so changing a
     * constant renames the JSON key for both libraries at once.
     */
    companion object {
        private const val COUNTRY = "country"
        private const val CITY = "city"
        private const val HOUSE_NUMBER = "houseNumber"
        private const val STREET = "street"
        private const val POSTAL_CODE = "postalCode"
        private const val SECOND_LINE = "secondLine"
    }

    fun getCountry(): String {
        return _country ?: ""
    }

    fun getCity(): String {
        return  _city ?: ""
    }

    fun getHouseNumber(): String {
        return _houseNumber ?: ""
    }

    fun getStreet(): String {
        return _street ?: ""
    }

    fun getPostalCode(): String {
        return _postalCode ?: ""
    }

    fun getSecondLine(): String {
        return _secondLine ?: ""
    }

}
