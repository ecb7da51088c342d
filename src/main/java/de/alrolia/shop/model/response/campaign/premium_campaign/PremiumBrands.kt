/*
 * Decoded JSON record for one premium brand; all three fields must be present.
 */
package de.alrolia.shop.model.response.campaign.premium_campaign

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PremiumBrands(
    val id: Int,
    val name: String,
    val logoUrl: String,
)
