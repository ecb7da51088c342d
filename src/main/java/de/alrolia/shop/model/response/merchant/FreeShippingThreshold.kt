/*
 * Maps the DE, NL and AT keys of a serialized response to optional amount holders. Each getter is
 * non-null and returns an empty DEModel when its key was absent.
 */
package de.alrolia.shop.model.response.merchant

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable
import org.parceler.Parcel

@Parcel
@KSerializable
data class FreeShippingThreshold(

    @field:c_2("DE")
    @SerialName("DE")
    private val _de: DEModel? = null,
    @field:c_2("NL")
    @SerialName("NL")
    private val _nl: DEModel? = null,
    @field:c_2("AT")
    @SerialName("AT")
    private val _at: DEModel? = null,

) : Serializable {

    val at: DEModel
        get() = this._at ?: DEModel()

    val de: DEModel
        get() = this._de ?: DEModel()

    val nl: DEModel
        get() = this._nl ?: DEModel()
}
