/*
 * Holds a product's energy-efficiency data, with its JSON keys mapped for both Gson and
 * kotlinx.serialization and Parceler able to parcel it. The raw values sit in private nullable
 * fields, and the public getters replace missing values with defaults. The JSON key "class" fills
 * _energyClass.
 */
package de.alrolia.shop.model.response.product

import java.io.Serializable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializableAnnotation
import org.parceler.Parcel

@KSerializableAnnotation
@Parcel
data class EnergyEfficiency(
    @field:a_2
    @field:c_2("class")
    @SerialName("class")
    private val _energyClass: String? = null,
    @field:a_2
    @field:c_2("labelColor")
    @SerialName("labelColor")
    private val _labelColor: String? = null,
    @field:a_2
    @field:c_2("labelImage")
    @SerialName("labelImage")
    private val _labelImage: LabelImage? = null,
    @field:a_2
    @field:c_2("detailsUrl")
    @SerialName("detailsUrl")
    private val _detailsUrl: String? = null,
    @field:a_2
    @field:c_2("isAGScale")
    @SerialName("isAGScale")
    private val _isAGScale: Boolean? = null,
) : Serializable {

    /**
     * Each getter works out its default on every call, so a missing value reads as an empty
     * string, a fresh LabelImage or false and never as null.
     */
    val detailsUrl: String
        get() = _detailsUrl.orEmpty()
    val energyClass: String
        get() = _energyClass.orEmpty()
    val labelColor: String
        get() = _labelColor.orEmpty()
    val labelImage: LabelImage
        get() = _labelImage ?: LabelImage()
    val isAGScale: Boolean
        get() = _isAGScale ?: false

    /**
     * Goes through labelImage, so a missing image yields the originalUrl of a default LabelImage.
     */
    val labelImageUrl: String
        get() = labelImage.originalUrl
}
