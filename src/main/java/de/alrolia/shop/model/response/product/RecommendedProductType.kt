/*
 * Kinds of product recommendation.
 */
package de.alrolia.shop.model.response.product

import java.util.Locale

enum class RecommendedProductType {
    Complementary,
    Category,
    Campaign,
    Brand;

    /**
     * Renders the lowercase name, e.g. Campaign becomes "campaign", whatever the default locale.
     */
    override fun toString() = name.lowercase(Locale.ROOT)
}
