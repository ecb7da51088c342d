/*
 * Wraps an image identifier decoded from the JSON key "imageId". Equality, hashing and text form
 * depend only on that nullable value.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key leaves the default 0, while an explicit JSON null gives null.
 */
@Serializable
class ReturnImage(
        @SerialName("imageId")
        @Suppress("PropertyName")
        private val _imageId: Int? = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReturnImage) return false
        if (_imageId != other._imageId) return false
        return true
    }

    override fun hashCode(): Int {
        return _imageId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ReturnImage(_imageId=$_imageId)"
    }
}
