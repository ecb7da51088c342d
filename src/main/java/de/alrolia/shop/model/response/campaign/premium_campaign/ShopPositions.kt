package de.alrolia.shop.model.response.campaign.premium_campaign

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding fails when either is missing.
 */
@Keep
@Serializable
data class ShopPositions(
    @kh.a_2
    val start: Int,
    @kh.a_2
    val slotLength: Int,
)
