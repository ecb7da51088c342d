/*
 * Loyalty error reply for kotlinx serialization; absent keys decode to 0 or empty strings.
 */
package de.alrolia.shop.api.body

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LoyaltyCustomerErrorModel(
    val status: Int = 0,
    val code: String = "",
    val correlationId: String = "",
    val message: String = ""
)
