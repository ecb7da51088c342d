/*
 * Maps the banner type string in campaign JSON to one of three layouts, and each @SerialName fixes
 * the exact lowercase-first spelling expected in the data.
 */
package de.alrolia.shop.model.response.campaign.premium_campaign

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class PremiumCampaignBannerDataType {

    @SerialName("oneLineVideoBanner")
    OneLineVideoBanner,

    @SerialName("oneLineImageBanner")
    OneLineImageBanner,

    @SerialName("twoLineImageBanner")
    TwoLineImageBanner,
}
