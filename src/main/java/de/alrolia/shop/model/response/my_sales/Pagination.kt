/*
 * Holds paging counters, each defaulting to zero when missing from serialized input.
 */
package de.alrolia.shop.model.response.my_sales

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Serializable both through kotlinx serialization and java.io, so either path works.
 */
@Serializable
@Keep
data class Pagination(
    val pageSize: Int = 0,
    val currentPage: Int = 0,
    val totalPages: Int = 0
): java.io.Serializable
