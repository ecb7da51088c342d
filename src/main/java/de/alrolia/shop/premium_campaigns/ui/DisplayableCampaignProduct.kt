/*
 * Bundles one campaign product's display data: id, image, price state, stock and reservation
 * flags, optional texts and logo, and the full Product.
 */
package de.alrolia.shop.premium_campaigns.ui

import androidx.compose.runtime.MutableState
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.use_cases.PriceState

/**
 * Only isFavourite is a Compose MutableState, so a favourite toggle can be written in place.
 */
data class DisplayableCampaignProduct(
    val productId: String,
    val imgUrl: String,
    val priceState: PriceState,
    val isLowInStock: Boolean,
    val isOutOfStock: Boolean,
    val isLastProductReserved: Boolean,
    val isSecondHand: Boolean,
    val isFavourite: MutableState<Boolean>,
    val extendedName: String?,
    val highlightDescription: String?,
    val brandLogo: String?,
    val product : Product,
)
