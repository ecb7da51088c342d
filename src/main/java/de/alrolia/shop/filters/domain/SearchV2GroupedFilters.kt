/*
 * Wraps the list of grouped filters, which decodes to an empty list when absent.
 */
package de.alrolia.shop.filters.domain

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
@Keep
data class SearchV2GroupedFilters(
    val filters: List<SearchV2GroupedFilterData> = emptyList(),
) : JavaSerializable
