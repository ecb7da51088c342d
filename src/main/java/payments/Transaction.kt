/*
 * Describes one payment transaction as a data class that kotlinx.serialization can encode and
 * decode.
 */
package payments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so input that lacks a key decodes to zero or an empty string.
 */
@Serializable
@SerialName("de.alrolia.shop.model.response.payments.Transaction")
data class Transaction(
    val amount: Double = 0.0,
    val currency: String = "",
    val date: String = "",
    val status: String = "",
    val orderId: String = "",
)
