/*
 * Wraps a serialized list of DirectionModel entries under the key intents.
 */
package utils.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DirectionListModel(
    val intents: List<DirectionModel>
)
