/*
 * Decodes a teaser payload into an optional regular campaign from "data" and optional premium data
 * from "premium"; missing keys stay null.
 */
package de.alrolia.shop.model.response.campaign

import de.alrolia.shop.model.response.campaign.premium_campaign.PremiumCampaignData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CampaignTeaserResponse(
    @SerialName("data") val data: Campaign? = null,
    @SerialName("premium") val premiumCampaignData: PremiumCampaignData? = null,
)
