/*
 * Models an API error reply whose details sit in a nested object, keyed "error" or "Error" in
 * JSON, besides the inherited flat fields.
 */
package de.alrolia.shop.model.response.error

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Serializable
@Parcel
@Keep
open class ApiError(@field:a_2 @field:c_2(value = "error", alternate = [
    "Error"
]) val error: Error = Error()) : Error() {


    /**
     * Only the nested error counts, so instances differing just in inherited fields compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiError) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "ApiError(error=$error)"
    }

    /**
     * Returns the nested message when any nested detail is present, otherwise the inherited
     * message.
     */
    fun toErrorMessage(): String {
        return if (hasError()) "%s".format(error.message) else message
    }

    fun hasError() = error.code.isNotEmpty() || error.internalCode.isNotEmpty() || error.message.isNotEmpty()
}
