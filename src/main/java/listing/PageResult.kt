package listing

import de.alrolia.shop.model.tracking.model.ListingProduct
import de.alrolia.shop.model.tracking.model.QueryItem

/**
 * One loaded page of a product listing, kept until the listing-page event is sent.
 */
data class PageResult(
    val page: Int,
    val products: List<ListingProduct>,
    val totalCount: Int,
    val sortId: String?,
    val trackingValues: Set<QueryItem>,
)
