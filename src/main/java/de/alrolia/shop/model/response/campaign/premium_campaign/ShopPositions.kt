/*
 * Carries a start value and a slot length, serializable by kotlinx serialization and exposed to
 * Gson.
 */
package de.alrolia.shop.model.response.campaign.premium_campaign

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ShopPositions(
    @com.google.gson.annotations.Expose
    val start: Int,
    @com.google.gson.annotations.Expose
    val slotLength: Int,
)
