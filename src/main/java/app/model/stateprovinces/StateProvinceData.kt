/*
 * Wrapper holding the province list under the JSON key data.
 */
package app.model.stateprovinces

import com.google.gson.annotations.SerializedName as JsonKey
import kotlinx.serialization.Serializable

@Serializable
data class StateProvinceData(
    @field:JsonKey("data")
    val data: List<StateProvince>,
)
