package de.alrolia.shop.filters.domain

import androidx.annotation.Keep
import de.alrolia.shop.model.response.filter.FilterValue
import kotlinx.serialization.Serializable

/**
 * Defaults to unavailable and empty, so getFilterValue returns an empty list when the response has
 * no profile sizes.
 */
@Serializable
@Keep
data class UserProfileData(
    val isAvailable: Boolean = false,
    val values: List<SearchV2FilterDataValue> = listOf(),
) : java.io.Serializable {
    // Maps each value's second, first and fifth component onto a FilterValue
    fun getFilterValue(): List<FilterValue> = values.map { value ->
        FilterValue(value.component2(), value.component1(), value.component5())
    }
}
