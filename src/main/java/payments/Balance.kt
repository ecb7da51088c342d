package payments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Represents a single balance item with amount and currency. **/
@Serializable
@SerialName("de.alrolia.shop.model.response.payments.Balance")
data class Balance(
    val amount: Float = 0f,
    val currency: String = "",
)
