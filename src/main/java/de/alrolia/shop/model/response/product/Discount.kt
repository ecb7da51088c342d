/*
 * Wraps an optional discount fraction read from "percentage" and exposes it as a non-null Float
 * and as a rounded whole percent.
 */
package de.alrolia.shop.model.response.product

import kotlin.math.roundToInt
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlin.math.absoluteValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Serializable
@Parcel
data class Discount(
    @a_2 @c_2("percentage") @SerialName("percentage") private val _percentage: Float? = null
) : java.io.Serializable {
    val percentage: Float
        get() = _percentage ?: 0.0f
    /**
     * Scales to percent, rounds, then drops the sign, so 0.156 gives 16 and -0.2 gives 20; a
     * missing value gives 0.
     */
    val percentageInt: Int
        get() = (percentage * 100).roundToInt().absoluteValue
}
