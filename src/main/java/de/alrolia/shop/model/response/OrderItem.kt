/*
 * Holds one order line for kotlinx serialization; absent keys fall back to empty strings, zero or
 * a default price.
 */
package de.alrolia.shop.model.response

import kotlinx.serialization.Serializable

/**
 * Default prices carry an empty currency, so their symbol resolves to €.
 */
@Serializable
data class OrderItem(
    val itemId: String? = "",
    val legacyId: String? = "",
    val productId: String? = "",
    val productType: Int? = 0,
    val productName: String? = "",
    val variantLabel: String? = "",
    val quantity: Int? = 0,
    val unitPrice: OrderItemPrice? = OrderItemPrice(),
    val finalPrice: OrderItemPrice? = OrderItemPrice()
)
