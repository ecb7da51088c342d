package de.alrolia.shop.model.response.campaign.premium_campaign

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four "fancyBanner"-prefixed JSON keys are required, since none has a default; the wrapper's
 * color is null whenever the super-title carries no attributes.
 */
@Keep
@Serializable
data class FancyBanner(
    @SerialName("fancyBannerImageUrl")
    val imageUrl: PremiumCampaignContent,
    @SerialName("fancyBannerSuperTitle")
    val superTitle: PremiumCampaignContent,
    @SerialName("fancyBannerTitle")
    val title: PremiumCampaignContent,
    @SerialName("fancyBannerDescription")
    val description: PremiumCampaignContent
) {
    // The wrapper's color is taken from the super-title's attributes.
    fun toFancyBannerWrapper(): FancyBannerWrapper = FancyBannerWrapper(
        imageUrl.content,
        superTitle.content,
        title.content,
        description.content,
        superTitle.attributes?.color
    )
}
