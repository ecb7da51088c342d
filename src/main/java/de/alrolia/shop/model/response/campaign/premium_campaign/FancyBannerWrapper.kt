/*
 * Serializable banner fields keyed by their property names; superTitleColor may be absent and
 * becomes null, but a missing value for any of the other four fails decoding.
 */
package de.alrolia.shop.model.response.campaign.premium_campaign

import androidx.annotation.Keep
import annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class FancyBannerWrapper(
    @SerializedName
    val imageUrl: String,
    @SerializedName
    val superTitle: String,
    @SerializedName
    val title: String,
    @SerializedName
    val description: String,
    @SerializedName
    val superTitleColor: String? = null
)
