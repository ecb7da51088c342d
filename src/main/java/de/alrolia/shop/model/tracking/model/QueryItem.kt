/*
 * Holds one serializable key with its list of string values.
 */
package de.alrolia.shop.model.tracking.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class QueryItem(val key: String, val values: List<String>) {
    /**
     * Wraps a single value, so QueryItem("page", "2") holds values ["2"].
     */
    constructor(key: String, value: String) : this(key, listOf(value))
}
