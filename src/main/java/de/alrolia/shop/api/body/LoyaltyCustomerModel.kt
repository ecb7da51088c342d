/*
 * Loyalty customer record whose id and level decode to empty strings when absent.
 */
package de.alrolia.shop.api.body

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LoyaltyCustomerModel(
    val id: String = "",
    val level: String = ""
)
