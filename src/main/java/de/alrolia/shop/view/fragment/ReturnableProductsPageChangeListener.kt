/*
 * Keeps the returnable products page indicator text in step with the pager. n1 and r0 are left
 * empty, and z1 rebuilds the text from the position it receives.
 */
package de.alrolia.shop.view.fragment

import androidx.viewpager.widget.ViewPager
import de.alrolia.shop.R

class ReturnableProductsPageChangeListener(private val returnableProductsFragment: ReturnableProductsCompletionFragment) :
    ViewPager.OnPageChangeListener {
    override fun n1(position: Int) {}

    override fun r0(position: Int, positionOffsetPixels: Int, positionOffset: Float) {}

    override fun z1(position: Int) {
        // The position is shown 1-based, so position 0 is displayed as 1.
        returnableProductsFragment.binding?.pageIndicator?.text =
            returnableProductsFragment.R1(
                R.string.return_view_pager_number_indicator,
                position + 1,
                returnableProductsFragment.adapter.c()
            )
    }
}
