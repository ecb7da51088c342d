/*
 * Bundles lists of Category and Brand values, each element serialized by its own class.
 */
package de.alrolia.shop.model.survey

import kotlinx.serialization.Serializable

@Serializable
data class ProfilePreferences(
    val preferredCategories: List<Category>,
    val preferredBrands: List<Brand>,
)
