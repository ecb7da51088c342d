/*
 * Maps eight banner-prefixed JSON keys, four for an image and four for a video, onto shorter
 * Kotlin property names, each holding a PremiumCampaignContent.
 */
package de.alrolia.shop.model.response.campaign.premium_campaign

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BannerContent(
    @SerialName("bannerImageUrl")
    val imageUrl: PremiumCampaignContent? = null,
    @SerialName("bannerImageSuperTitle")
    val imageSuperTitle: PremiumCampaignContent? = null,
    @SerialName("bannerImageTitle")
    val imageTitle: PremiumCampaignContent? = null,
    @SerialName("bannerImageDescription")
    val imageDescription: PremiumCampaignContent? = null,
    @SerialName("bannerVideoUrl")
    val videoUrl: PremiumCampaignContent? = null,
    @SerialName("bannerVideoSuperTitle")
    val videoSuperTitle: PremiumCampaignContent? = null,
    @SerialName("bannerVideoTitle")
    val videoTitle: PremiumCampaignContent? = null,
    @SerialName("bannerVideoDescription")
    val videoDescription: PremiumCampaignContent? = null
)
