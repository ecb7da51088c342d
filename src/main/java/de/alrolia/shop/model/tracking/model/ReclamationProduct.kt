/*
 * Describes one product as a serializable record with ids, quantity, reason, compensation, prices
 * and currency, where only productId and currency cannot be null.
 */
package de.alrolia.shop.model.tracking.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every property is private, so other code can build and serialize this class but cannot read its
 * fields directly.
 */
@Keep
@Serializable
data class ReclamationProduct(
    private val productId: String,
    private val variantId: String?,
    private val name: String?,
    private val quantity: Int? = 0,
    private val reason: String?,
    private val compensation: String?,
    private val replacementVariantId: String? = null,
    private val salesPrice: Float? = null,
    private val retailPrice: Float? = null,
    private val currency: String,
    private val refundMethod: String? = null
)
