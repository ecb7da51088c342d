/*
 * Holds optional contact fields decoded from JSON by both kotlinx.serialization and Gson under the
 * same keys, and is marked for Parceler. Raw values stay private and nullable, and the public
 * getters below turn null into an empty string or an empty Address.
 */
package de.alrolia.shop.model.response.productDetails

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

/**
 * Contact details of the responsible person or company.
 */
@Parcel
@Serializable
data class Eupo(
    @SerialName(RESPONSIBLE_PERSON_OR_COMPANY)
    @JsonField
    @JsonName(RESPONSIBLE_PERSON_OR_COMPANY)
    private val _responsiblePersonOrCompany: String? = null,

    @SerialName(RESPONSIBLE_PERSON_OR_COMPANY_SECOND_LINE)
    @JsonField
    @JsonName(RESPONSIBLE_PERSON_OR_COMPANY_SECOND_LINE)
    private val _responsiblePersonOrCompanySecondLine: String? = null,

    @SerialName(EMAIL)
    @JsonField
    @JsonName(EMAIL)
    private val _email: String? = null,

    @SerialName(ADDRESS)
    @JsonField
    @JsonName(ADDRESS)
    private val _address: Address? = null
) : java.io.Serializable {
    /**
     * A missing address builds a new Address on every access, so two reads return equal objects
     * but not the same instance.
     */
    val address: Address
        get() = _address ?: Address()
    /**
     * Null and an empty string both read as empty here, so callers cannot tell a missing email
     * from a blank one.
     */
    val email: String
        get() = _email ?: ""
    val responsiblePersonOrCompany: String
        get() = _responsiblePersonOrCompany ?: ""
    val responsiblePersonOrCompanySecondLine: String
        get() = _responsiblePersonOrCompanySecondLine ?: ""

    /**
     * The kotlinx and Gson annotations both use these constants, so the two serializers agree on
     * every JSON name.
     */
    companion object {
        private const val RESPONSIBLE_PERSON_OR_COMPANY = "responsiblePersonOrCompany"
        private const val RESPONSIBLE_PERSON_OR_COMPANY_SECOND_LINE = "responsiblePersonOrCompanySecondLine"
        private const val EMAIL = "email"
        private const val ADDRESS = "address"
    }
}
