/*
 * Serializable count and total count, both defaulting to zero, for paged filter results.
 */
package de.alrolia.shop.filters.domain

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Pagination(
    val count: Int = 0,
    val totalCount: Int = 0,
) : java.io.Serializable {
    companion object
}
