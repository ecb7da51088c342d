/*
 * Wraps the optional test groups read from serialized data and flattens them into labelled
 * strings.
 */
package de.alrolia.shop.model.tracking.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TestGroups(
    @SerialName("groups") val groups: Groups? = null,
) {
    /**
     * Adds one "name:value" entry per non-null field, so a ranking value of B becomes "ranking:B";
     * a null groups object or all-null fields give an empty set.
     */
    fun toStringSet(): Set<String> = groups?.let { groups ->
        mutableSetOf<String>().apply {
            groups.ranking?.let { add("ranking:$it") }
            groups.recommendation?.let { add("recommendation:$it") }
            groups.searchMode?.let { add("searchMode:$it") }
            groups.priceAB?.let { add("priceAB:$it") }
        }
    } ?: emptySet()
}
