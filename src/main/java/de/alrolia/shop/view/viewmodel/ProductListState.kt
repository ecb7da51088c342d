/*
 * Represents a product list as empty, loading, failed with a message, or holding retrieved items.
 */
package de.alrolia.shop.view.viewmodel

import de.alrolia.shop.view.adapter.SecondHandProductsAdapter

sealed class ProductListState {
    object ProductsEmpty : ProductListState()
    object ProductsLoading : ProductListState()
    /**
     * filteredData stays null until given; by default the state starts at page 1 with no search
     * loading.
     */
    data class DataRetrieved(
        val data: List<SecondHandProductsAdapter.SecondHandItem>,
        val filteredData: List<SecondHandProductsAdapter.SecondHandItem.UserProduct>? = null,
        val productsPage: Int = 1,
        val isSearchLoading: Boolean = false
    ) : ProductListState()
    /**
     * Without an argument, the message falls back to a fixed English text.
     */
    data class Error(val message: String = "Something went wrong") : ProductListState()
}
