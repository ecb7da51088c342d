package payments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Represents a list of balances with a status. **/
@Serializable
@SerialName("de.alrolia.shop.model.response.payments.BalancesModel")
data class BalancesModel(
    val balances: List<Balance> = listOf(),
    val status: String = "",
)
