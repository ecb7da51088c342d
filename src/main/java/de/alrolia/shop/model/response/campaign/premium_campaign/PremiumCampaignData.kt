/*
 * Holds the decoded premium campaign payload, with kotlinx.serialization reading the JSON keys
 * fancyBanner and products into the renamed properties.
 */
package de.alrolia.shop.model.response.campaign.premium_campaign

import androidx.annotation.Keep
import annotations.OptionalField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only brands has a default, so a missing brands key decodes to null.
 */
@Serializable
@Keep
data class PremiumCampaignData(

    @OptionalField
    @SerialName("fancyBanner")
    val fancyBannerMobile: FancyBannerMobile,

    @OptionalField
    val campaignContent: CampaignContent,

    @OptionalField
    @SerialName("products")
    val campaignPremiumProducts: CampaignPremiumProducts,

    @OptionalField
    val brands: List<PremiumBrands>? = null,

    @OptionalField
    val isDiscountLabel: Boolean

)
