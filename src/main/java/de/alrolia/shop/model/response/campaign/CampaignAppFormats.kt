/*
 * Holds two optional strings mapped to JSON keys "original" and "medium-215" for both Gson and
 * kotlinx.serialization, and is marked for Parceler.
 */
package de.alrolia.shop.model.response.campaign

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Serializable
@Parcel
class CampaignAppFormats(
        @a_2
        @c_2(value = "original")
        @SerialName(value = "original")
        private val _original: String? = null,
        @a_2
        @c_2(value = "medium-215")
        @SerialName(value = "medium-215")
        private val _medium215: String? = null
) {
    /**
     * Absent values read as an empty string.
     */
    fun getMedium215(): String = _medium215 ?: ""
}
