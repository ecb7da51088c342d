/*
 * Serializable code and text option whose toString yields the text, or an empty string when text
 * is null.
 */
package app.account

import kotlinx.serialization.Serializable

@Serializable
data class Label(
    val code: String? = "",
    val text: String? = "",
    val isCommentRequired: Boolean? = false
) {
    companion object {}
    override fun toString(): String {
        return text ?: ""
    }
}
