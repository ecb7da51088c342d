/*
 * Wraps a seller-review response body and exposes its data and pagination as non-null values,
 * falling back to default instances when either serialized field is absent.
 */
package de.alrolia.shop.model.response.seller

import androidx.annotation.Keep
import de.alrolia.shop.model.response.common.ApiPagination
import java.io.Serializable
import kotlinx.serialization.SerialName
import org.parceler.Parcel

@Keep
@kotlinx.serialization.Serializable
@Parcel
data class SellerReviews(
    @SerialName("data")
    private val _data: SellerReviewsData? = null,
    @SerialName("pagination")
    private val _pagination: ApiPagination? = null
) : Serializable {

    val data: SellerReviewsData
        get() = _data ?: SellerReviewsData()

    val pagination: ApiPagination
        get() = _pagination ?: ApiPagination()

}
