/*
 * Wraps carriers read from the JSON key data; both the list and any entry may be null.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.alrolia.shop.model.response.account.CarrierResponse")
data class CarrierResponse(
    @SerialName("data") val _items: List<Carrier?>? = null
)
