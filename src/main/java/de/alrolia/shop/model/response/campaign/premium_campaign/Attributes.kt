/*
 * Carries one required color string; decoding fails if the JSON lacks it.
 */
package de.alrolia.shop.model.response.campaign.premium_campaign

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Attributes(
    val color: String
)
