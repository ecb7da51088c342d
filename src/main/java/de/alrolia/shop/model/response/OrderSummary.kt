/*
 * Holds an order's price breakdown for both Gson and kotlinx.serialization. Each field defaults to
 * a fresh price object, so a missing key gives a default value, and only an explicit JSON null
 * leaves a field null.
 */
package de.alrolia.shop.model.response

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.Serializable

/**
 * Five fields use OrderItemPrice; only total uses OrderItemTotalPrice.
 */
@Serializable
data class OrderSummary(
    @a_2
    @c_2("orderValue")
    val orderValue: OrderItemPrice? = OrderItemPrice(),
    @a_2
    @c_2("subTotal")
    val subTotal: OrderItemPrice? = OrderItemPrice(),
    @a_2
    @c_2("discountedSubTotal")
    val discountedSubTotal: OrderItemPrice? = OrderItemPrice(),
    @a_2
    @c_2("savings")
    val savings: OrderItemPrice? = OrderItemPrice(),
    @a_2
    @c_2("shippingAndHandling")
    val shippingAndHandling: OrderItemPrice? = OrderItemPrice(),
    @a_2
    @c_2("total")
    val total: OrderItemTotalPrice? = OrderItemTotalPrice()
)
