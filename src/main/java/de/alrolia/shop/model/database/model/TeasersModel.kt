package de.alrolia.shop.model.database.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field may be absent and decodes to null; no field falls back to another here.
 */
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
    companion object
}
