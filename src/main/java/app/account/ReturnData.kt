/*
 * Holds a return identifier that kotlinx.serialization decodes from the JSON key "id". Equality,
 * hashing and text form all depend only on that one nullable value.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ReturnData(
    @SerialName("id")
    @Suppress("PropertyName")
    private val _id: Int? = 0
) {
    /**
     * Read-only view of the private field. It is 0 when the key is absent and null when the JSON
     * holds an explicit null.
     */
    val returnId: Int? get() = _id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReturnData) return false
        if (_id != other._id) return false
        return true
    }

    override fun hashCode(): Int {
        return _id?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ReturnData(_id=$_id)"
    }
}
