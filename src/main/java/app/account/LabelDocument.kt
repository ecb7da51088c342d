package app.account

import kotlinx.serialization.Serializable

/** A return label file, its content Base64-encoded. */
@Serializable
data class LabelDocument(val content: String? = null)
