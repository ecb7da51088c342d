package de.alrolia.shop.view.adapter

import androidx.viewpager2.widget.ViewPager2

/**
 * Runnable to scroll to a specific page in the campaign carousel view pager.
 *
 * @param listener The CampaignCarouselViewHolder containing the view pager.
 * @param targetPage The target page to scroll to.
 */
class ScrollToPageRunnable(val listener: CampaignsAdapter.CampaignCarouselViewHolder, val targetPage: Int) : Runnable {
    /**
     * Moves the carousel view pager to the target page.
     */
    override fun run() {
        // The pager is read when the runnable runs, not when it is posted, so it scrolls whatever
        // pager the holder has by then.
        val viewPager = listener.binding.pager as ViewPager2
        viewPager.b(targetPage, false)
    }
}
