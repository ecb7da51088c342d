/*
 * Holds the flat error details of an API reply, mapped from JSON by Gson annotations that also
 * accept capitalized or differently cased key names, and marked for Parceler and both
 * serialization mechanisms.
 */
package de.alrolia.shop.model.response.error

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import org.parceler.Parcel
import java.io.Serializable

@kotlinx.serialization.Serializable
@Parcel
open class Error(
    @field:a_2
    @field:c_2(value = "code", alternate = [
        "Code"
    ]) val code: String = "",
    @field:a_2
    @field:c_2(value = "message", alternate = [
        "Message"
    ]) var message: String = "",
    @field:a_2
    @field:c_2(value = "internalCode", alternate = [
        "InternalCode",
        "internalcode",
        "Internalcode",
    ]) val internalCode: String = "",
    @field:a_2
    @field:c_2(value = "status", alternate = [
        "Status"
    ]) val status: Int = 0
) : Serializable {

    override fun toString(): String {
        return "Error(code='$code', message='$message', internalCode='$internalCode', status='$status')"
    }

    /**
     * Equal only when all four fields match; since message is mutable and part of the hash, an
     * Error used as a map key must not be edited.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Error) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (internalCode != other.internalCode) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in with factor 31; with all strings empty (hash 0) and status 5, the
        // steps give 0, 0, 0, then 5.
        var result = code.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + internalCode.hashCode()
        result = 31 * result + status
        return result
    }
}
