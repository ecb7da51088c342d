/*
 * Holds one banner's serialized fields, each optional and null when its key is missing from the
 * input, and exposes them through read-only getters that rename several keys without changing
 * their values.
 */
package de.alrolia.shop.model.database.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BannerDataModel(
    @SerialName("background")
    val _background: String? = null,
    @SerialName("button")
    val _button: String? = null,
    @SerialName("description")
    val _description: String? = null,
    @SerialName("discount")
    val _discount: String? = null,
    @SerialName("headline")
    val _headline: String? = null,
    @SerialName("imageMobilePath")
    val _imageMobilePath: String? = null,
    @SerialName("imagePath")
    val _imagePath: String? = null,
    @SerialName("url")
    val _url: String? = null,
) : BaseElementData() {
    val url: String? get() = _url
    val title: String? get() = _headline
    /**
     * Mapping is not one-to-one by name: extra returns imagePath, imageUrl returns
     * imageMobilePath, color returns background and badge returns button.
     */
    val extra: String? get() = _imagePath
    val imageUrl: String? get() = _imageMobilePath
    val color: String? get() = _background
    val subtitle: String? get() = _description
    val badge: String? get() = _button
    val discount: String? get() = _discount
}
