/*
 * Screen states for my sales: only DataRetrieved holds orders, along with flags for loading more
 * orders and filtering, and Error holds a resource id.
 */
package de.alrolia.shop.my_sales.ui

sealed class MySalesState {
    object Loading : MySalesState()
    object Idle : MySalesState()
    data class DataRetrieved(
        val displayMySalesOrders: List<DisplayMySalesOrder> = emptyList(),
        val isLoadingMoreOrders: Boolean = false,
        val isLoadingFilter: Boolean = false
    ) : MySalesState()

    data class Error(val messageResourceId: Int) : MySalesState()
}
