/*
 * Describes an order's shipping method and delivery address, both nullable.
 */
package de.alrolia.shop.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Missing keys yield an empty method and a default DeliveryAddress.
 */
@Serializable
data class OrderShipping(
    @Expose
    @SerializedName("shippingMethod")
    val shippingMethod: String? = "",
    @Expose
    @SerializedName("deliveryAddress")
    val deliveryAddress: DeliveryAddress? = DeliveryAddress(),
)
