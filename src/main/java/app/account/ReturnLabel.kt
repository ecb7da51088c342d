/*
 * Decodes a return label response holding a data string plus a code and message. It passes the
 * code and message to the Error superclass and also exposes them through overrides.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ReturnLabel(
        val data: String? = "",
        @Suppress("PropertyName")
        @SerialName("code")
        private val _code: Int? = 0,
        @Suppress("PropertyName")
        @SerialName("message")
        private val _message: String? = ""): Error(_code, _message) {
    /**
     * Returns the decoded constructor value rather than any value kept by the superclass.
     */
    override val code: Int?
        get() = _code

    override val message: String?
        get() = _message

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReturnLabel) return false
        if (data != other.data) return false
        if (_code != other._code) return false
        if (_message != other._message) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the three nullable fields in a fixed order with the multiplier 31, counting
        // null as 0. For example, all-null fields give 0.
        var result = data?.hashCode() ?: 0
        result = 31 * result + (_code?.hashCode() ?: 0)
        result = 31 * result + (_message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The data field is printed under the label "_data", even though the property is named
        // data.
        return "ReturnLabel(_data=$data, _code=$_code, _message=$_message)"
    }
}
