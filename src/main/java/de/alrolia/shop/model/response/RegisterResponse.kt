/*
 * Decodes a registration reply into private uuid and id fields, of which only id is exposed.
 */
package de.alrolia.shop.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterResponse(
    @SerialName("uuid")
    private val _uuid: String? = "",
    @SerialName("id")
    private val _id: Int? = -1,
) {
    /**
     * Maps a JSON null id to -1, the same value as a missing key.
     */
    val id: Int
        get() = _id ?: -1
}
