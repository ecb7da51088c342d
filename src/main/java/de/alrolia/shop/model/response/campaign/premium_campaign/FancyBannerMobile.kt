/*
 * Serializable wrapper whose one required JSON key "mobile" holds a FancyBanner; @Keep shields the
 * class from code shrinking.
 */
package de.alrolia.shop.model.response.campaign.premium_campaign

import androidx.annotation.Keep
import annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class FancyBannerMobile(
    @SerializedName
    @SerialName("mobile")
    val mobile: FancyBanner
)
