/*
 * Serializable reclamation line; only comment and replacementVariantId have defaults, so every
 * other field must be supplied.
 */
package app.account

import kotlinx.serialization.Serializable

@Serializable
data class ReclamationItem(
    val comment: String = "",
    val compensation: String,
    val id: String,
    val imageIds: List<Int>,
    val quantity: Int,
    val reasonCode: String,
    val replacementVariantId: Int = 0,
    val giftcardConsent: Boolean,
)
