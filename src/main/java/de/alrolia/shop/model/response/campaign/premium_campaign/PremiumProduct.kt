/*
 * Describes one premium campaign product decoded by kotlinx.serialization, with the JSON key logo
 * read into brandLogo.
 */
package de.alrolia.shop.model.response.campaign.premium_campaign

import androidx.annotation.Keep
import annotations.OptionalField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id and shopPositions have no defaults; the three text fields fall back to null.
 */
@Keep
@Serializable
data class PremiumProduct(
    @OptionalField
    val id: String,

    @OptionalField
    val shopPositions: ShopPositions,

    @OptionalField
    val extendedName: String? = null,

    @OptionalField
    val highlightDescription: String? = null,

    @OptionalField
    @SerialName("logo")
    val brandLogo: String? = null
)
