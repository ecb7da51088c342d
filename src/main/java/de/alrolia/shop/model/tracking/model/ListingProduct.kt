/*
 * Holds a listed product's name, ids, sales and retail prices and currency; no field has a
 * default, so serialized input must supply all.
 */
package de.alrolia.shop.model.tracking.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ListingProduct(
    val productName: String,
    val supProductId: String,
    val productId: String,
    val salesPrice: Double,
    val retailPrice: Double,
    val currency: String,
)
