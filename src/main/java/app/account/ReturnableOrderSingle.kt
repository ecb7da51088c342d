package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReturnableOrderSingle(
    @SerialName("data")
    val _data: ReturnAddressInfo? = null
) {
    /**
     * Returns an empty list when data or items is absent; otherwise a fresh copy.
     */
    fun getItems(): List<ReturnableProduct> {
        return _data?.items?.toList() ?: emptyList()
    }
}
