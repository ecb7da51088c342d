package app.account

import kotlinx.serialization.Serializable

/** Whether a return label can be had yet: its status, one of LabelAvailability's values. */
@Serializable
data class LabelStatusResponse(val status: String? = null)
