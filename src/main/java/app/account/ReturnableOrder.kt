/*
 * Holds one order decoded from JSON, with every field nullable and defaulted so that missing keys
 * or null values do not fail decoding. The display properties turn raw fields into text: the order
 * number, the creation time as received, and the product names as info lines.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReturnableOrder(
    @SerialName("orderId") val _orderId: String? = "",
    @SerialName("orderNumber") val _orderNumber: Long? = 0,
    @SerialName("createdAt") val _createdAt: String? = "",
    @SerialName("isClaimable") val _isClaimable: Boolean? = false,
    @SerialName("isReturnable") val _isReturnable: Boolean? = false,
    @SerialName("labels") val _labels: List<Label?>? = null,
    @SerialName("productNames") val _productNames: List<String?>? = null,
    @SerialName("products") val _products: List<ReturnableProduct?>? = null,
    @SerialName("timestamp") val timestamp: Long? = null,
    @SerialName("isExchange") val isExchange: Boolean? = null,
    @SerialName("isRefund") val isRefund: Boolean? = null
) {
    /**
     * A null number stays null, and 12345 becomes "12345".
     */
    val orderNumber: String? get() = _orderNumber?.toString()
    val date: String? get() = _createdAt
    val infoLines: List<String?>? get() = _productNames
}
