/*
 * Reports each newly selected ViewPager page to the StartPageAdapter's click listener as an
 * element click, together with the page index and the section index fixed at construction. Scroll
 * and scroll-state callbacks do nothing.
 */
package de.alrolia.shop.view.adapter

import androidx.viewpager.widget.ViewPager
import de.alrolia.shop.model.database.model.ElementModel

class PagerChangeListener constructor(
    private val adapter: StartPageAdapter,
    private val elements: List<ElementModel>,
    private val sectionIndex: Int
) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(position: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * elements needs an entry for every page index the pager can select; an index past its end
     * throws IndexOutOfBoundsException.
     */
    override fun onPageSelected(position: Int) {
        adapter.clickListener.onElementClick(
            elements[position],
            position,
            sectionIndex
        )
    }
}
