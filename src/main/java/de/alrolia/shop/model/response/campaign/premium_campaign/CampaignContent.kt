/*
 * Deserializes a required JSON "mobile" object into PremiumBanner values keyed by string.
 */
package de.alrolia.shop.model.response.campaign.premium_campaign

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CampaignContent(
    val mobile: Map<String, PremiumBanner>
)
