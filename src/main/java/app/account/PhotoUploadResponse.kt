package app.account

import kotlinx.serialization.Serializable

/** The answer to a return photo upload: the id the uploaded image got (null if none). */
@Serializable
data class PhotoUploadResponse(val id: Int? = null)
