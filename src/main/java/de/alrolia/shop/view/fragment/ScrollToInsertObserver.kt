/*
 * Whenever the adapter reports inserted items and the list uses a LinearLayoutManager, scrolls so
 * the first inserted item sits at the top with zero offset.
 */
package de.alrolia.shop.view.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollToInsertObserver(private val page: MyOrdersListingPage) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        (page.binding?.productsRecyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            positionStart,
            0
        )
    }
}
