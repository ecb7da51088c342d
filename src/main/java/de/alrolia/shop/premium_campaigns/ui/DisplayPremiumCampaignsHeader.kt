/*
 * Pairs a fancy banner wrapper with timer data in one immutable header value.
 */
package de.alrolia.shop.premium_campaigns.ui

import de.alrolia.shop.model.response.campaign.premium_campaign.FancyBannerWrapper

data class DisplayPremiumCampaignsHeader(
    val fancyBannerWrapper: FancyBannerWrapper,
    val timerBannerData: TimerBannerData
)
