/*
 * Pairs a path with a nullable Direction; both keys must appear, having no defaults.
 */
package utils.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import utils.adapter.Direction

@Keep
@Serializable
data class DirectionModel(
    val path: String,
    val direction: Direction?
)
