/*
 * Holds a wishlist's product list, which defaults to empty when the field is absent, and is marked
 * for kotlinx.serialization, Parceler and Java serialization, with @Keep protecting it from code
 * shrinking.
 */
package de.alrolia.shop.model.response.product

import androidx.annotation.Keep
import annotations.OptionalField
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Serializable
@Parcel
@Keep
data class WishlistProductsResponse(
    @OptionalField
    val products: List<Product>  = emptyList()
) : java.io.Serializable
