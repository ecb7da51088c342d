/*
 * Describes one shipping carrier read from account responses; every field is optional and defaults
 * to null when absent.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.alrolia.shop.model.response.account.Carrier")
data class Carrier(
    @SerialName("code") val _code: String?=null,
    @SerialName("fee") val _fee: Price?=null,
    @SerialName("logo") val _logo: String?=null,
    @SerialName("name") val _name: String?=null
)
