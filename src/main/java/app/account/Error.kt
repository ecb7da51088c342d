/*
 * Decodes an error payload from the JSON keys _code and _message, defaulting either when absent.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class Error(
	@SerialName("_code")
	open val code: Int? = 0,
	@SerialName("_message")
	open val message: String? = ""
){
	companion object
}
