/*
 * Holds a headline block decoded by kotlinx.serialization from the keys description, headline,
 * imageMobilePath, title and url. Every field defaults to null, so a missing key still decodes.
 */
package de.alrolia.shop.model.database.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HeadlineDataModel(
    @SerialName("description")
    val _description: String? = null,
    @SerialName("headline")
    val _headline: String? = null,
    @SerialName("imageMobilePath")
    val _imageMobilePath: String? = null,
    @SerialName("title")
    val _title: String? = null,
    @SerialName("url")
    val _url: String? = null
) : BaseElementData() {
    /**
     * The getters return the stored values unchanged under plain names, including null.
     */
    val description: String? get() = _description
    val headline: String? get() = _headline
    val imageMobilePath: String? get() = _imageMobilePath
    val title: String? get() = _title
    val url: String? get() = _url
}
