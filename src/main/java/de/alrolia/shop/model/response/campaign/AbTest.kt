/*
 * Holds one A/B test record decoded by kotlinx.serialization, where every field is optional and
 * defaults to null, and it is also a Java Serializable.
 */
package de.alrolia.shop.model.response.campaign

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AbTest(
        @SerialName(value = "id")
        private val _id: String? = null,
        @SerialName(value = "countryCode")
        private val _countryCode: String? = null,
        @SerialName(value = "segment")
        private val _segment: String? = null,
        @SerialName(value = "origin")
        private val _origin: String? = null,
        @SerialName(value = "challenger")
        private val _challenger: String? = null
) : java.io.Serializable {

    /**
     * A missing id or challenger reads as an empty string, so callers never see null.
     */
    fun getId(): String = _id ?: ""
    fun getChallenger(): String = _challenger ?: ""
}
