/*
 * Groups the complementary, campaign and brand product sets of a recommendation response; each
 * field defaults to Products(), so the object can still be built when a field is left out.
 */
package de.alrolia.shop.model.response.product

import androidx.annotation.Keep
import java.io.Serializable
import annotations.OptionalField
import org.parceler.Parcel

@Keep
@Parcel
@kotlinx.serialization.Serializable
data class RecommendedProducts(
    @field:OptionalField
    val complementary: Products = Products(),
    @field:OptionalField
    val campaign: Products = Products(),
    @field:OptionalField
    val brand: Products = Products()
) : Serializable
