/*
 * Wraps an order's items under the JSON key items, defaulting to an empty list when absent.
 */
package de.alrolia.shop.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class OrderItems(
    @Expose
    @SerializedName("items")
    val items: List<OrderItem> = emptyList(),
)
