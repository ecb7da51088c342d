package de.alrolia.shop.model.response.campaign

import de.alrolia.shop.model.response.campaign.premium_campaign.PremiumCampaignData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of the campaign teaser call: the campaign itself and, for a premium campaign, its
 * premium page data. Either may be missing.
 */
@Serializable
data class CampaignsResponse(
    @SerialName("campaign") val campaign: Campaign? = null,
    @SerialName("data") val data: PremiumCampaignData? = null,
)
