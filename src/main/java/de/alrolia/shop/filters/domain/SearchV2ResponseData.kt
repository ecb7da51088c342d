/*
 * Holds the decoded search response: filters, products, categories, grouped filters and user
 * profile. Each field falls back to its default instance when its key is absent, and hyphenated
 * JSON keys map through SerialName.
 */
package de.alrolia.shop.filters.domain

import androidx.annotation.Keep
import de.alrolia.shop.model.response.product.Products
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SearchV2ResponseData(
    val filters: SearchV2Filters = SearchV2Filters(),
    val products: Products = Products(),
    val categories: Categories = Categories(),
    @SerialName("grouped-filters")
    val groupedFilters: SearchV2GroupedFilters = SearchV2GroupedFilters(),
    @SerialName("user-profile")
    val userProfile: UserProfile = UserProfile(),
) : java.io.Serializable
