/*
 * Describes a seller that can be read from JSON, where profileImageUrl maps to _profileImageUrl,
 * and passed through Android parcels; it also exposes the image as avatar.
 */
package de.alrolia.shop.model.response.product

import androidx.annotation.Keep
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Serializable
@Parcel
@Keep
data class Seller(
    var id: String = "",
    val displayName: String = "",
    val rating: Double = 0.0,
    @SerialName("profileImageUrl") private val _profileImageUrl: String = ""
) : java.io.Serializable {

    @Suppress("MemberVisibilityCanBePrivate")
    val avatar
        get() = _profileImageUrl

    // Whole ratings are shown without a decimal part
    val ratingAsStringNiceFormatting: String
        get() {
            // ceil equals floor only for whole numbers, so 4.0 gives "4" while 4.5 falls through
            // to "4.5".
            return if (ceil(rating) == floor(rating)) {
                return rating.toInt().toString()
            } else {
                rating.toString()
            }
        }
}
