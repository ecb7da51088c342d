/*
 * Wraps the list of filter groups, and an absent list decodes as empty.
 */
package de.alrolia.shop.filters.domain

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
@Keep
data class SearchV2Filters(
    val data: List<SearchV2FilterData> = emptyList(),
) : JavaSerializable
