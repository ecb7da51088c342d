/*
 * Holds one sales order ready for display: dates and total price are preformatted strings, items
 * are display products, and the shipping label is an optional bitmap.
 */
package de.alrolia.shop.my_sales.ui

import android.graphics.Bitmap
import de.alrolia.shop.model.response.my_sales.OrderShippingOption
import de.alrolia.shop.model.response.my_sales.OrderState
import de.alrolia.shop.model.response.my_sales.ShippingAddress
import de.alrolia.shop.model.response.my_sales.StateHistories

/**
 * Dates arrive as strings, and their expiry states come as separate booleans that are not derived
 * here; sendingTime, labelImage and shippingOption may be null.
 */
data class DisplayMySalesOrder(
    val orderId: String,
    val orderDate: String,
    val orderStatus: OrderState,
    val orderItems: List<MySalesDisplayProduct>,
    val totalPrice: String,
    val shippingAddress: ShippingAddress,
    val statusHistory: List<StateHistories>,
    val expirationDate: String,
    val isExpired: Boolean,
    val sendingTime: String?,
    val isSendingTimeExpired: Boolean,
    val labelImage: Bitmap?,
    val shippingOption: OrderShippingOption?,
    val sellerSendRequest: Boolean
)
