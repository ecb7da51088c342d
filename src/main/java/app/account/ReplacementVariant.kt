/*
 * Serializable variant whose string form is its label, or empty when null.
 */
package app.account

import kotlinx.serialization.Serializable

@Serializable
data class ReplacementVariant(
    val id: Int? = 0,
    val label: String? = ""
) {
    override fun toString() = label ?: ""
}
