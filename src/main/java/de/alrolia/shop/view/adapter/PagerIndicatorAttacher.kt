/*
 * Links a ScrollingPagerIndicator to a ViewPager2 whose adapter carries one extra page at each
 * end, so there are two fewer dots than pages. attachToPager stores the pager and its adapter,
 * draws the indicator once, then registers an adapter data observer and a
 * PagerIndicatorPageListener. detachFromPager unregisters both and must only follow an attach,
 * because the lateinit fields are set there.
 */
package de.alrolia.shop.view.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import ru.tinkoff.scrollingpagerindicator.AbstractViewPagerAttacher

class PagerIndicatorAttacher : AbstractViewPagerAttacher<Any>() {

    private lateinit var dataSetObserver: IndicatorScrollListener
    var adapter: RecyclerView.Adapter<*>? = null
    private lateinit var onPageChangeListener: PagerIndicatorPageListener
    private lateinit var pager: ViewPager2

    override fun detachFromPager() {
        adapter!!.unregisterAdapterDataObserver(dataSetObserver)
        pager.unregisterOnPageChangeCallback(onPageChangeListener)
    }

    override fun attachToPager(indicator: ScrollingPagerIndicator, pager: Any) {
        this.adapter = (pager as ViewPager2).adapter
        // Throws IllegalStateException when the pager has no adapter.
        checkNotNull(adapter) { "Set adapter before call attachToPager() method" }
        this.pager = pager
        updateIndicator(indicator)
        dataSetObserver = IndicatorScrollListener(indicator)
        adapter!!.registerAdapterDataObserver(dataSetObserver)
        onPageChangeListener = PagerIndicatorPageListener(this, indicator)
        pager.registerOnPageChangeCallback(onPageChangeListener)
    }

    // The first and last pages are not counted as dots.
    fun updateIndicator(indicator: ScrollingPagerIndicator) = with(indicator) {
        setDotCount(adapter!!.itemCount - 2)
        val position = pager.currentItem
        // Example with 7 pages: 5 dots; pages 6 and 0 both show dot 0, and page 3 shows dot 2.
        setCurrentPosition(if (position == adapter!!.itemCount - 1) 0 else if (position == 0) 0 else position - 1)
    }
}
