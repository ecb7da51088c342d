/*
 * Shipping option of an order. isDP matches either lowercase substring in carrierName, and the
 * match is case-sensitive.
 */
package de.alrolia.shop.model.response.my_sales

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class OrderShippingOption(
    val carrierName: String,
    val weight: String,
    val size: String,
    val name: String?
) {

    fun isDP() = carrierName.contains("dp") || carrierName.contains("deutsche post")
}
