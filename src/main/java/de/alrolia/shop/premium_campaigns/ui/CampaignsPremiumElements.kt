/*
 * Immutable bundle of a campaign's fancy banner wrapper, banners keyed by Int and premium products
 * keyed by String.
 */
package de.alrolia.shop.premium_campaigns.ui

import de.alrolia.shop.model.response.campaign.premium_campaign.FancyBannerWrapper
import de.alrolia.shop.model.response.campaign.premium_campaign.PremiumBanner
import de.alrolia.shop.model.response.campaign.premium_campaign.PremiumProduct

/**
 * With no arguments, the wrapper gets four empty strings and both maps start empty.
 */
data class CampaignsPremiumElements(
    val fancyBannerWrapper: FancyBannerWrapper = FancyBannerWrapper("", "", "", ""),
    val banners: Map<Int, PremiumBanner> = emptyMap(),
    val premiumProducts: Map<String, PremiumProduct> = emptyMap()
)
