/*
 * Deserializes a tracking entry's id and link; both are nullable and default to empty strings.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.alrolia.shop.model.response.account.TrackingNumbers")
data class TrackingNumbers(
    @SerialName("id") val _id: String? = "",
    @SerialName("link") val _link: String? = ""
)
