/*
 * Holds a link's serialized href and never returns null for it.
 */
package de.alrolia.shop.model.response.campaign

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
@Keep
data class Self(
    @SerialName("href")
    private val _href: String? = null
) : Serializable {
    /**
     * A missing or null href reads as an empty string.
     */
    val href: String
        get() = _href.orEmpty()
}
