/*
 * Holds a price text that Gson or kotlinx.serialization reads from the JSON key "text", and
 * exposes it as a non-null string.
 */
package de.alrolia.shop.model.response.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BasePrice(
    @Expose
    @SerializedName("text")
    @SerialName("text")
    private val _text: String? = null
) : java.io.Serializable {

    /**
     * When the text is missing, this returns a single space instead of an empty string.
     */
    val text: String
        get() = _text ?: " "
}
