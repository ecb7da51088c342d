package de.alrolia.shop.model.tracking.model

import androidx.annotation.Keep
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Only availability forces its default into the output; whether an empty supProductId is written
 * depends on the encoder's settings.
 */
@Serializable
@Keep
data class ProductSummary(
    val productId: String,
    val supProductId: String = "",
    val variantId: String,
    // Always written, even when it still holds the default value.
    @EncodeDefault
    val availability: String = "unknown",
    val currency: String,
    val salesPrice: Double,
    val retailPrice: Double,
    val quantity: Int,
)
