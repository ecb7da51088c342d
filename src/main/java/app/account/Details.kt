/*
 * Holds one return record decoded by kotlinx.serialization from keys like createdAt and id. Every
 * field is nullable with a default, so a missing key decodes to its default instead of failing.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Details(
    @SerialName("createdAt")
    val _createdAt: String? = "",
    @SerialName("id")
    val _id: Long? = 0,
    @SerialName("isAccepted")
    val _isAccepted: Boolean? = false,
    @SerialName("orderId")
    val _orderId: String? = "",
    @SerialName("products")
    val _products: List<ReturnableProduct?>? = null,
    @SerialName("status")
    val _status: String? = "",
    @SerialName("trackingNumbers")
    val _trackingNumbers: List<TrackingNumbers>? = null,
    @SerialName("type")
    val _type: String? = null
) {
    /**
     * returnNumber exposes the numeric id, not orderId.
     */
    val returnNumber get() = _id
    val returnedDate get() = _createdAt
    val status get() = _status
    companion object
}
