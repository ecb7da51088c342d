/*
 * Holds one review of a seller, filled from the JSON keys named in each annotation for both Gson
 * and kotlinx serialization. Nullable private backing fields are exposed through getters that
 * never return null, substituting empty strings, zero or a default Seller. The id field is the
 * only mutable property.
 */
package de.alrolia.shop.model.response.seller

import androidx.annotation.Keep
import de.alrolia.shop.model.response.product.Seller
import java.io.Serializable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@Keep
data class SellerReview(
    @SerialName("id") @a_2 @c_2("id") var id: String = "",
    @SerialName("commentType") @a_2 @c_2("commentType") private val _commentType: String? = null,
    @SerialName("createdAt") @a_2 @c_2("createdAt") private val _createdAt: String? = null,
    @SerialName("rating") @a_2 @c_2("rating") private val _rating: Double? = null,
    @SerialName("text") @a_2 @c_2("text") private val _text: String? = null,
    @SerialName("updatedAt")  @a_2 @c_2("updatedAt") private val _updatedAt: String? = null,
    @SerialName("user") @a_2 @c_2("user") private val _user: Seller? = null,
) : Serializable {
    val createdAt: String get() = _createdAt ?: ""
    /**
     * The Double is narrowed to Float, so 4.5 becomes 4.5f and a missing rating becomes 0.0f.
     */
    val rating: Float get() = if (_rating != null) _rating.toFloat() else 0.0f
    val text: String get() = _text ?: ""
    /**
     * The getter runs on each access, so a null user yields a new Seller() every time rather than
     * one shared instance.
     */
    val user: Seller get() = _user ?: Seller()
}
