/*
 * Reattaches a scrolling pager indicator whenever the observed adapter reports a full data change;
 * item-range notifications do not trigger it.
 */
package de.alrolia.shop.view.adapter

import androidx.recyclerview.widget.RecyclerView
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class IndicatorScrollListener(private val indicator: ScrollingPagerIndicator) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        indicator.reattach()
    }
}
