/*
 * Wraps decoded return data and renders its return id as text, or empty when absent.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReturnResponse(
  @SerialName("data") val _data: ReturnData? = null
) {
  fun getCodeText() : String {
    return _data?.returnId?.toString() ?: ""
  }
}
