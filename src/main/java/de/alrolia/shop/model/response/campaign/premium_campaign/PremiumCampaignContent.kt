/*
 * Decoded campaign content string with optional attributes; attributes defaults to null, so the
 * JSON may omit it.
 */
package de.alrolia.shop.model.response.campaign.premium_campaign

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PremiumCampaignContent(
    val content: String,
    val attributes: Attributes? = null,
)
