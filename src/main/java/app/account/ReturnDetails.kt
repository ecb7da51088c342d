/*
 * Decodes a return's details from a "data" object and flattens them into non-null properties.
 * Absent fields become an empty list, an empty string or zero, and the creation timestamp is
 * reformatted.
 */
package app.account

import dateutil.reformatTimestamp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ReturnDetails(
        @SerialName("data")
        @Suppress("PropertyName")
        private val _data: Details? = null) : Error() {
    /**
     * When no data object was decoded, each read builds a new Details(null).
     */
    val data get() = _data ?: Details(null)

    /**
     * The derived properties are computed once at construction, and null entries in the product
     * list are dropped.
     */
    val products: List<ReturnableProduct> = data._products?.filterNotNull() ?: emptyList()
    val orderId : String = data._orderId ?: ""
    /**
     * A missing timestamp reaches reformatTimestamp as an empty string.
     */
    val date : String = reformatTimestamp(data._createdAt ?: "")
    val status : String = data._status ?: ""
    val returnId : Long = data._id ?: 0

    /**
     * Only the decoded data object is compared, because every derived property follows from it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReturnDetails) return false
        if (_data != other._data) return false
        return true
    }

    override fun hashCode(): Int {
        return _data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ReturnDetails(_data=$_data)"
    }
}
