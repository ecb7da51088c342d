/*
 * Models the premium campaigns screen as a sealed state; Loading and Idle are singletons, while
 * Error and DataRetrieved carry data.
 */
package de.alrolia.shop.premium_campaigns.ui

import de.alrolia.shop.R
import de.alrolia.shop.model.response.campaign.premium_campaign.FancyBannerWrapper
import de.alrolia.shop.model.response.category.Category

/**
 * A when over these four states needs no else branch.
 */
sealed class PremiumCampaignsState {
    object Loading : PremiumCampaignsState()
    object Idle : PremiumCampaignsState()
    data class Error(val message: String) : PremiumCampaignsState()
    /**
     * Every field has a default, so DataRetrieved() is an empty screen with a zero-day timer and
     * blank banner wrapper.
     */
    data class DataRetrieved(
        val campaignProducts: List<CampaignProduct> = emptyList(),
        val categoryFilters: List<Category> = emptyList(),
        val displayPremiumCampaignsHeader: DisplayPremiumCampaignsHeader = DisplayPremiumCampaignsHeader(
            fancyBannerWrapper = FancyBannerWrapper("", "", "", ""),
            timerBannerData = TimerBannerData(0)
        ),
        val marketingImage:Int = R.drawable.ic_top_price_label_small_de,
        val isFilterLoading:Boolean = false
    ) : PremiumCampaignsState()
}
