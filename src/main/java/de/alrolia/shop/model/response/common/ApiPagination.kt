/*
 * Carries one page's item count and the overall total count, both defaulting to zero, for kotlinx
 * and Java serialization.
 */
package de.alrolia.shop.model.response.common

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
@Keep
data class ApiPagination(
    val count: Int = 0,
    val totalCount: Int = 0,
) : JavaSerializable
