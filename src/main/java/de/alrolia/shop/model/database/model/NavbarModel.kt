/*
 * One navigation link decoded from the optional keys text and url, each null when absent.
 */
package de.alrolia.shop.model.database.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NavbarModel(@SerialName("text") val _text: String? = null, @SerialName("url") val _url: String? = null) {
    val text: String? get() = _text
    val url: String? get() = _url
}
