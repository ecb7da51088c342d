package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id the shop gives a return when it is requested.
 */
@Serializable
@SerialName("de.alrolia.shop.model.response.account.ReturnIdentifier")
data class ReturnIdentifier(
    @SerialName("returnId") val returnId: String? = null
)
