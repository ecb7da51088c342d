/*
 * Holds one campaign list entry: an optional product pair, premium product and banner, each
 * rendered only when present.
 */
package de.alrolia.shop.premium_campaigns.ui

import de.alrolia.shop.model.response.campaign.premium_campaign.PremiumBanner

data class CampaignProduct(
    val campaignsDisplayProduct: CampaignsDisplayProduct? = null,
    val premiumProduct: DisplayableCampaignProduct? = null,
    val banner: PremiumBanner? = null,
)
