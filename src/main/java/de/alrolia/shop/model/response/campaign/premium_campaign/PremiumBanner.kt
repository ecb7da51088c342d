/*
 * Serializable premium banner; the JSON key "content" feeds bannerContent, and "dataType",
 * "shopPositions" and "content" are all required because no property has a default.
 */
package de.alrolia.shop.model.response.campaign.premium_campaign

import androidx.annotation.Keep
import annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PremiumBanner(
    @SerializedName
    @SerialName("dataType")
    val dataType: PremiumCampaignBannerDataType,
    @SerializedName
    @SerialName("shopPositions")
    val shopPositions: ShopPositions,
    @SerializedName
    @SerialName("content")
    val bannerContent: BannerContent,
)
