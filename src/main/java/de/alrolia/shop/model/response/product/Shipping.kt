/*
 * Holds shipping details read from the JSON keys type, date and cost by both Gson and
 * kotlinx.serialization. The values are kept as nullable private fields and exposed through
 * non-null getters that fill in defaults.
 */
package de.alrolia.shop.model.response.product

import de.alrolia.shop.model.response.common.RangeDate
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.SerialName
import java.io.Serializable
import java.util.Date

@kotlinx.serialization.Serializable
@org.parceler.Parcel
data class Shipping constructor(
    @a_2
    @c_2("type")
    @SerialName("type")
    private val _type: String? = null,
    @a_2
    @c_2("date")
    @SerialName("date")
    private val _rangeDate: RangeDate? = null,
    @a_2
    @c_2("cost")
    @SerialName("cost")
    private val _cost: Cost? = null
) : Serializable {

    val cost: Cost
        get() = _cost ?: Cost()

    val date: RangeDate
        get() = rangeDate

    val rangeDate: RangeDate
        get() = _rangeDate ?: RangeDate()

    /**
     * A missing end or start date falls back to a new Date(), the current time at each access, so
     * two reads can return different values.
     */
    val shippingEndDate: Date
        get() = rangeDate.endDate ?: Date()

    val shippingStartDate: Date
        get() = rangeDate.startDate ?: Date()

    val type: String
        get() = _type ?: ""

    val isActiveTimeEnable: Boolean
        get() = rangeDate.range
}
