/*
 * Serializable line item combining product and variant ids, a quantity and a nested flash sale
 * price model.
 */
package de.alrolia.shop.api.body

import kotlinx.serialization.Serializable

/**
 * productId and variantId have no defaults, so decoding fails if either is missing.
 */
@Serializable
data class LastMinuteProductItemBody(
    private val flashSalePrice: FlashSalePriceModel = FlashSalePriceModel(),
    private val productId: String,
    private val variantId: String,
    private var quantity: Int = 0,
)
