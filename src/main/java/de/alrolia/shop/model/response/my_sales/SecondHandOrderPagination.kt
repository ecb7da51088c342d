/*
 * Serializable response that holds a list of SecondHandOrder items and their Pagination.
 */
package de.alrolia.shop.model.response.my_sales

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SecondHandOrderPagination(
    val data: List<SecondHandOrder>,
    val pagination: Pagination
)
