/*
 * Wraps the deserialized self link so that callers get a non-null Self.
 */
package de.alrolia.shop.model.response.campaign

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import java.io.Serializable

@kotlinx.serialization.Serializable
@Keep
data class Links(
    @SerialName("self")
    private val _self: Self? = null
) : Serializable {
    /**
     * A missing self entry yields a fresh Self whose href is empty.
     */
    val self: Self
        get() = _self ?: Self()
}
