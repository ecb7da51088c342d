/*
 * Describes one filter group: an optional id and name, plus its list of values.
 */
package de.alrolia.shop.filters.domain

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * Missing fields decode as null or an empty list.
 */
@Serializable
@Keep
data class SearchV2FilterData(
    val id: String? = null,
    val name: String? = null,
    val values: List<SearchV2FilterDataValue> = emptyList(),
) : JavaSerializable
