/*
 * Holds one product variant's name, prices, currency and available stock as a serializable value.
 */
package de.alrolia.shop.model.tracking.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Kept through code shrinking so the serializable class stays intact.
 */
@Keep
@Serializable
data class ProductVariant(
    val variantId: String,
    val variantName: String,
    val salesPrice: Double,
    val retailPrice: Double,
    val currency: String,
    val availableStock: Long,
)
