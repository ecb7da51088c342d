/*
 * Holds the review list and seller of a review response, readable through kotlinx serialization or
 * Gson fields, and gives callers non-null defaults when parts are missing.
 */
package de.alrolia.shop.model.response.seller

import androidx.annotation.Keep
import de.alrolia.shop.model.response.product.Seller
import java.io.Serializable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import kotlinx.serialization.SerialName

@Keep
@kotlinx.serialization.Serializable
data class SellerReviewsData(
    @SerialName("reviews")
    @field:a_2
    @field:c_2("reviews")
    private val _reviews: List<SellerReview>? = null,
    @SerialName("user")
    @field:a_2
    @field:c_2("user")
    private val _seller: Seller? = null
) : Serializable {

    /**
     * A null list yields an empty list, and null entries are dropped.
     */
    val reviews: List<SellerReview>
        get() = _reviews?.filterNotNull() ?: emptyList()

    val seller: Seller
        get() = _seller ?: Seller()

}
