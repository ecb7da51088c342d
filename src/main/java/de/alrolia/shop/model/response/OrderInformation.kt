/*
 * Groups the customer, cart, shipping, summary, auth ticket and payment of one order into a single
 * model. Each field carries a Gson key equal to its own name, so Gson and kotlinx read the same
 * JSON keys.
 */
package de.alrolia.shop.model.response

import com.google.gson.annotations.SerializedName as JsonKey
import annotations.OptionalField
import kotlinx.serialization.Serializable

/**
 * The first four parts default to empty objects but still accept an explicit null; authTicket and
 * payment cannot be null.
 */
@Serializable
data class OrderInformation(

    @OptionalField
    @JsonKey("customer")
    val customer: Customer? = Customer(),

    @OptionalField
    @JsonKey("cart")
    val cart: OrderItems? = OrderItems(),

    @OptionalField
    @JsonKey("shipping")
    val shipping: OrderShipping? = OrderShipping(),

    @OptionalField
    @JsonKey("summary")
    val summary: OrderSummary? = OrderSummary(),

    @OptionalField
    @JsonKey("authTicket")
    val authTicket: String = "",

    @OptionalField
    @JsonKey("payment")
    val payment: Payment = Payment(),
)
