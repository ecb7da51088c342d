package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An amount of money with its currency, as the returns endpoints send it.
 */
@Serializable
@SerialName("de.alrolia.shop.model.response.account.Price")
data class Price(
    @SerialName("amount") val amount: Double = 0.0,
    @SerialName("currency") val currency: String = ""
)
