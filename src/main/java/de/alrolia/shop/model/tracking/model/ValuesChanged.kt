/*
 * Serializable record of one named value's before and after lists, plus an optional positionedBy
 * string.
 */
package de.alrolia.shop.model.tracking.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ValuesChanged(
    val name: String,
    val before: List<String>,
    val after: List<String>,
    val positionedBy: String?
)
