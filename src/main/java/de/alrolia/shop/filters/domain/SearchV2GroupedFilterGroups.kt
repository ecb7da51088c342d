/*
 * A named group of filter values, flagged featured or not; absent keys decode to empty, false or
 * empty list.
 */
package de.alrolia.shop.filters.domain

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
@Keep
data class SearchV2GroupedFilterGroups(
    val name: String = "",
    val isFeatured: Boolean = false,
    val values: List<SearchV2FilterDataValue> = emptyList(),
) : JavaSerializable
