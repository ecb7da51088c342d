/*
 * Describes one teaser, with every field optional and null when absent from the input. Each
 * accessor returns its backing field unchanged; _imagePath has no accessor, so callers read it
 * directly as _imagePath.
 */
package de.alrolia.shop.model.database.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeasersModel(
    @SerialName("description")
    val _description: String? = null,
    @SerialName("headline")
    val _headline: String? = null,
    @SerialName("imageMobilePath")
    val _imageMobilePath: String? = null,
    @SerialName("imagePath")
    val _imagePath: String? = null,
    @SerialName("title")
    val _title: String? = null,
    @SerialName("url")
    val _url: String? = null,
) {
    val description: String? get() = _description
    val headline: String? get() = _headline
    val imageMobilePath: String? get() = _imageMobilePath
    val title: String? get() = _title
    val url: String? get() = _url
    companion object
}
