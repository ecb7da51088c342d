/*
 * Holds an order item's total price as nullable gross, savings, net and VAT amounts plus a
 * currency, mapped for both Gson and kotlinx.serialization.
 */
package de.alrolia.shop.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to zero or an empty string.
 */
@Serializable
data class OrderItemTotalPrice(
    @Expose
    @SerializedName("gross")
    val gross: Float? = 0f,
    @Expose
    @SerializedName("savings")
    val savings: Float? = 0f,
    @Expose
    @SerializedName("net")
    val net: Float? = 0f,
    @Expose
    @SerializedName("vat")
    val vat: Float? = 0f,
    @Expose
    @SerializedName("currency")
    val currency: String? = "",
)
