/*
 * Decodes a return-label availability reply from JSON, and reports its code and message through
 * overridden Error properties instead of the constructor's values.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReturnLabelAvailability(
    @SerialName("data") val _data: String? = "",
    @SerialName("code") val _code: Int? = 0,
    @SerialName("message") val _message: String? = ""
)
: Error(0, "") {
    override val code: Int?
      get() = _code
    override val message: String?
      get() = _message
}
