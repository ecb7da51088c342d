/*
 * Holds the token and refresh id from a login reply, read from the JSON keys token and refreshId.
 */
package de.alrolia.shop.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    @SerialName("token")
    private val _token: String? = "",
    @SerialName("refreshId")
    private val _refreshId: String? = ""
) {
    /**
     * A missing or null value reads as an empty string, so callers never get null.
     */
    val token: String get() = _token ?: ""
    val refreshId: String get() = _refreshId ?: ""
}
