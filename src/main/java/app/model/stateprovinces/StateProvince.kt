/*
 * One state or province, carrying only its name under JSON key name.
 */
package app.model.stateprovinces

import com.google.gson.annotations.SerializedName as JsonKey
import kotlinx.serialization.Serializable

@Serializable
data class StateProvince(
    @field:JsonKey("name")
    val name: String,
)
