/*
 * Deserializes a list of nullable ReturnAddressInfo entries from "items" plus a hasMore flag that
 * defaults to false when the key is absent.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.account.ReturnableOrder as ReturnAddressInfo

@Serializable
data class ReturnableOrders(
    @SerialName("hasMore")
    val _hasMore: Boolean? = false,
    @SerialName("items")
    val _items: List<ReturnAddressInfo?>? = null,
)
