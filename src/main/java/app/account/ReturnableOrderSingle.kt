/*
 * Deserializes a single ReturnAddressInfo from the JSON key "data" and exposes its products as a
 * list with null entries dropped.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.account.ReturnableOrder as ReturnAddressInfo

@Serializable
data class ReturnableOrderSingle(
    @SerialName("data")
    val _data: ReturnAddressInfo? = null
) {
    val items: List<ReturnableProduct> get() {
        // An absent data object or product list yields an empty list.
        return _data?._products?.filterNotNull() ?: emptyList()
    }
}
