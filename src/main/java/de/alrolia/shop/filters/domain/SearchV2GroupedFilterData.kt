/*
 * One filter, by id and name, with its groups; defaults let absent keys decode as empty values.
 */
package de.alrolia.shop.filters.domain

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
@Keep
data class SearchV2GroupedFilterData(
    val id: String = "",
    val name: String = "",
    val groups: List<SearchV2GroupedFilterGroups> = emptyList(),
) : JavaSerializable
