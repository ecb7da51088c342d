/*
 * Turns ViewPager2 scroll events into dot positions for the indicator, and fully redraws it on
 * page selection only while scrolling is idle.
 */
package de.alrolia.shop.view.adapter

import androidx.viewpager2.widget.ViewPager2
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class PagerIndicatorPageListener(val attacher: PagerIndicatorAttacher, val indicator: ScrollingPagerIndicator) :
    ViewPager2.OnPageChangeCallback() {

    private var idle = true

    override fun onPageScrollStateChanged(state: Int) {
        idle = state == ViewPager2.SCROLL_STATE_IDLE
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        var pos = position
        var posOffset = positionOffset
        // Scrolling reported from page 0 is not forwarded at all.
        if (pos == 0) return
        val viewPager = attacher.adapter!!
        // The last page maps to the first dot, every other page is shifted back by one.
        pos = if (position == viewPager.itemCount - 1) 0 else if (position == 0) 0 else position - 1
        // The offset is clamped into 0 to 1 before it reaches the indicator.
        posOffset = if (posOffset < 0) 0F else if (posOffset > 1) 1F else posOffset
        indicator.onPageScrolled(pos, posOffset)
    }

    override fun onPageSelected(position: Int) {
        // idle starts true, so a selection before any scroll-state change redraws; during a drag
        // or settle, onPageScrolled keeps the dots moving instead.
        if (idle) attacher.updateIndicator(indicator)
    }
}
