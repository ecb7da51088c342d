/*
 * Holds one slider's serialized fields and button list, all optional with null defaults, and
 * exposes them through read-only getters; the button list is filtered again on every read rather
 * than stored.
 */
package de.alrolia.shop.model.database.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SliderDataModel(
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
    @SerialName("buttons")
    val _buttons: List<SliderButton?>? = null,
) : BaseElementData() {
    /**
     * For buttons [null, text "", text null, text "Go"] this yields only the "Go" button; a
     * missing buttons key gives an empty list.
     */
    val slides: List<SliderButton> get() = nonEmptyButtons
    val description: String? get() = _description
    val headline: String? get() = _headline
    val imageMobilePath: String? get() = _imageMobilePath
    val title: String? get() = _title
    val url: String? get() = _url
    /**
     * Same value as imageMobilePath above; imagePath has no getter.
     */
    val imageUrl: String? get() = _imageMobilePath
    // Non-null buttons whose text is set and not empty
    val nonEmptyButtons: List<SliderButton>
        get() = _buttons?.asSequence()?.filterNotNull()?.filter { (it.text ?: "") != "" }?.toList() ?: emptyList()
}
