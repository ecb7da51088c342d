/*
 * Carries a customer's id, legacy id and email for Gson and kotlinx.serialization.
 */
package de.alrolia.shop.model.response

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.Serializable

/**
 * Under kotlinx.serialization an absent field becomes an empty string, while an explicit null
 * stays null.
 */
@Serializable
data class Customer(
    @a_2 @c_2("id") val id: String? = "",
    @a_2 @c_2("legacyId") val legacyId: String? = "",
    @a_2 @c_2("email") val email: String? = ""
)
