package payments

import kotlinx.serialization.Serializable

/**
 * One page of payment transactions (GET /account/payments/transactions) with its paging info.
 */
@Serializable
data class TransactionPage(
    val transactions: List<Transaction> = emptyList(),
    val pageInfo: PageInfo = PageInfo()
) {
    /** total transactions, offset of this page and its size. */
    @Serializable
    data class PageInfo(
        val total: Int = 0,
        val offset: Int = 0,
        val pageSize: Int = 0
    )
}
