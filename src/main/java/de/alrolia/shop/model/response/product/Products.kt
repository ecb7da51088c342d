/*
 * Holds a list of products together with its ApiPagination and a Seller, read from the JSON keys
 * data, pagination and user. Every field has a default, so a missing key gives an empty list or a
 * default object. isDataEmpty reports whether the list is empty.
 */
package de.alrolia.shop.model.response.product

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import de.alrolia.shop.model.response.common.ApiPagination
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.parceler.Parcel

@Parcel
@Serializable
@Keep
data class Products(
    @Expose @SerialName("data") private val _data: List<Product> = emptyList(),
    @Expose @SerialName("pagination") private val _pagination: ApiPagination = ApiPagination(),
    @Expose @SerialName("user") private val _seller: Seller = Seller()
) : java.io.Serializable {
    val data: List<Product>
        get() = _data

    val pagination: ApiPagination
        get() = _pagination

    val seller: Seller
        get() = _seller

    fun isDataEmpty() = data.isEmpty()
}
