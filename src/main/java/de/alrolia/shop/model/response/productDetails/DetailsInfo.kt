/*
 * Holds product detail lists read from JSON by Gson or kotlinx.serialization under the key names
 * kept in the companion object, and is also annotated for Parceler and Java serialization. Each
 * public getter returns a new copy of its backing list, or an empty list when the key was absent,
 * so callers never see null and never change the stored data. The description getter also leaves
 * out a last entry that ends in "<iframe".
 */
package de.alrolia.shop.model.response.productDetails

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import org.parceler.Parcel

@Serializable
@Parcel
data class DetailsInfo(
    @a_2
    @c_2(DESCRIPTION)
    @SerialName(DESCRIPTION)
    private val _description: MutableList<String>? = null,
    @a_2
    @c_2(MATERIALS)
    @SerialName(MATERIALS)
    private val _materials: List<String>? = null,
    @a_2
    @c_2(INGREDIENTS)
    @SerialName(INGREDIENTS)
    private val _ingredients: List<String>? = null,
    @a_2
    @c_2(DIMENSIONS)
    @SerialName(DIMENSIONS)
    private val _dimensions: List<String>? = null,
    @a_2
    @c_2(WASHINGS)
    @SerialName(WASHINGS)
    private val _washings: List<WashingsData>? = null,
    @a_2
    @c_2(EUPO)
    @SerialName(EUPO)
    private val _eupo: List<Eupo>? = null,
) : java.io.Serializable {

    /**
     * For example, ["Soft cotton", "Video <iframe"] yields ["Soft cotton"]. The match is
     * case-sensitive and checks only the end of the last entry, so "<IFRAME" at the end, or
     * "<iframe" in an earlier entry, is kept.
     */
    val description: List<String>
        get() {
            // Drops a trailing embedded iframe entry from the description.
            val removeIframes = _description?.lastOrNull()?.endsWith(suffix = "<iframe", ignoreCase = false) ?: false
            val result = _description?.toMutableList() ?: mutableListOf()
            if (removeIframes) {
                // removeIframes is true only when _description is non-null and non-empty. Removal
                // changes only the returned copy, so the backing list stays as it was.
                result.removeLast()
            }
            return result
        }

    val materials: List<String>
        get() = _materials?.toList() ?: emptyList()

    val ingredients: List<String>
        get() = _ingredients?.toList() ?: emptyList()

    val dimensions: List<String>
        get() = _dimensions?.toList() ?: emptyList()

    val washings: List<WashingsData>
        get() = _washings?.toList() ?: emptyList()

    val eupo: List<Eupo>
        get() = _eupo?.toList() ?: emptyList()

    /**
     * Each constant feeds both the Gson and the kotlinx name annotation of its field, so the two
     * libraries read and write the same JSON key.
     */
    companion object {
        private const val DESCRIPTION = "description"
        private const val MATERIALS = "materials"
        private const val INGREDIENTS = "ingredients"
        private const val DIMENSIONS = "dimensions"
        private const val WASHINGS = "washings"
        private const val EUPO = "eupo"
    }
}
