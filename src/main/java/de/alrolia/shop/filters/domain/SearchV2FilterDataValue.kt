/*
 * Describes one selectable filter option with its name, a count and two flags.
 */
package de.alrolia.shop.filters.domain

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * Absent fields decode as an empty name, zero count and false flags.
 */
@Serializable
@Keep
data class SearchV2FilterDataValue(
    val id: String? = null,
    val name: String = "",
    val count: Int = 0,
    val isLabel: Boolean = false,
    val isPopular: Boolean = false,
) : JavaSerializable
