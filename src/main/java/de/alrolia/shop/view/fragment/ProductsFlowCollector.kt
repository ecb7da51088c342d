/*
 * Maps each ProductsListingState emitted by the view model onto the page's views. A paging state
 * fills the adapter and switches the progress bar and no-results view. A failure hides all three
 * indicators and shows a toast, and the no-internet state shows only the empty-page view. Views
 * are reached through the page's binding, so view changes are skipped when it is null.
 */
package de.alrolia.shop.view.fragment

import android.widget.Toast

import androidx.core.view.isVisible

import de.alrolia.shop.view.adapter.SecondHandProductsAdapter
import de.alrolia.shop.view.viewmodel.ProductsListingState

import kotlinx.coroutines.flow.FlowCollector

class ProductsFlowCollector(
    private val page: MyOrdersListingPage,
    private val adapter: SecondHandProductsAdapter
) : FlowCollector<ProductsListingState> {

    override suspend fun emit(value: ProductsListingState) {
        when (value) {
            is ProductsListingState.PagingState -> {
                page.binding?.emptyPageView?.isVisible = false

                // The progress bar shows only while isLoadMoreState is true, so a plain page
                // result hides it.
                page.binding?.loadingProgressBar?.isVisible = value.isLoadMoreState
                val items = value.items
                // An empty search result shows the "no results" view.
                if (items != null && items.isEmpty()) {
                    adapter.submitList(items)
                    page.binding?.emptySearchView?.isVisible = true
                } else if (items != null) {
                    adapter.submitList(items)
                    page.binding?.emptySearchView?.isVisible = false
                } else {
                    // A null items list means the paged pageList is shown instead, with no-results
                    // hidden; a non-empty items list is shown the same way.
                    adapter.submitList(value.pageList)
                    page.binding?.emptySearchView?.isVisible = false
                }
            }

            is ProductsListingState.Failure -> {
                page.binding?.loadingProgressBar?.isVisible = false
                page.binding?.emptySearchView?.isVisible = false
                page.binding?.emptyPageView?.isVisible = false

                // The list content already submitted is left as it is, and only the message is
                // shown.
                Toast.makeText(page.requireContext(), value.message, Toast.LENGTH_SHORT).show()
            }

            is ProductsListingState.NoInternet -> {
                page.binding?.loadingProgressBar?.isVisible = false
                page.binding?.emptySearchView?.isVisible = false
                page.binding?.emptyPageView?.isVisible = true
            }
        }
    }
}
