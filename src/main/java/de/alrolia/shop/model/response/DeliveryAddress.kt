/*
 * Carries a delivery address as eight nullable text fields, readable by both kotlinx.serialization
 * and Gson under JSON keys identical to the property names.
 */
package de.alrolia.shop.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so with kotlinx.serialization a missing key yields an
 * empty string while an explicit JSON null stays null.
 */
@Serializable
data class DeliveryAddress(
    @Expose @SerializedName("firstName") val firstName: String? = "",
    @Expose @SerializedName("lastName") val lastName: String? = "",
    @Expose @SerializedName("street") val street: String? = "",
    @Expose @SerializedName("houseNumber") val houseNumber: String? = "",
    @Expose @SerializedName("postcode") val postcode: String? = "",
    @Expose @SerializedName("city") val city: String? = "",
    @Expose @SerializedName("countryCode") val countryCode: String? = "",
    @Expose @SerializedName("phoneNumber") val phoneNumber: String? = ""
)
