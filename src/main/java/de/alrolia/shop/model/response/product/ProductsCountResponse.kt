/*
 * Response model that carries a total count nested under a data object; both the outer and inner
 * classes implement java.io.Serializable.
 */
package de.alrolia.shop.model.response.product

import androidx.annotation.Keep
import java.io.Serializable
import annotations.OptionalField

@Keep
data class ProductsCountResponse(
    @field:OptionalField
    val data: Data
) : Serializable {

    @Keep
    data class Data(
        @field:OptionalField
        val totalCount: Int
    ) : Serializable
}
