/*
 * Holds strings under the JSON keys "original", "2.0" and "1.5" for Gson and
 * kotlinx.serialization. The getters turn each absent value into an empty string.
 */
package de.alrolia.shop.model.response.common

import java.io.Serializable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.SerialName
import org.parceler.Parcel

@Parcel
@kotlinx.serialization.Serializable
data class DevicePixelRatios(
    private val id: Int? = 0,
    @a_2
    @c_2("original")
    @SerialName("original")
    private val _original: String? = null,
    @a_2
    @c_2("2.0")
    @SerialName("2.0")
    private val _dpr20: String? = null,
    @a_2
    @c_2("1.5")
    @SerialName("1.5")
    private val _dpr15: String? = null
) : Serializable {
    /**
     * The backing fields stay nullable so a JSON null still decodes. Callers read these getters
     * and never receive null.
     */
    val original
        get() = _original ?: ""

    val dpr20: String
        get() = _dpr20 ?: ""

    val dpr15: String
        get() = _dpr15 ?: ""
}
