/*
 * Deserializes a required JSON "mobile" object into PremiumProduct values keyed by string.
 */
package de.alrolia.shop.model.response.campaign.premium_campaign

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CampaignPremiumProducts(
    val mobile: Map<String, PremiumProduct>
)
