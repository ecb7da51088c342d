package payments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Pagination metadata. **/

@Serializable
@SerialName("de.alrolia.shop.model.response.payments.Pagination")
data class Pagination(
    val limit: Int,
    val offset: Int,
    val totalCount: Int
)
