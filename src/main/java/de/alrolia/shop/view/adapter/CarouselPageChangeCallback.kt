/*
 * Reacts to scroll-state changes of a campaign carousel pager. State 0 reports the visible
 * campaign for tracking, and state 1 records the carousel's place and moves the pager off its edge
 * pages.
 */
package de.alrolia.shop.view.adapter

import androidx.viewpager2.widget.ViewPager2
import de.alrolia.shop.model.response.campaign.Campaign

class CarouselPageChangeCallback(
    val listener: CampaignsAdapter.CampaignCarouselViewHolder,
    val adapter: CampaignsAdapter,
    val brandPosition: Int,
    val campaign: Campaign,
) : ViewPager2.OnPageChangeCallback() {
    override fun a(state: Int) {
        val viewPager = listener.binding.pager as ViewPager2
        val position = viewPager.currentItem

        when (state) {
            0 -> {
                adapter.guestListener?.let {
                    // Page 1 maps to campaign 0, so getOrNull skips tracking on page 0 and on any
                    // page past the list.
                    campaign.carouselCampaigns.getOrNull(position - 1)?.let { currentCampaign ->
                        it.trackCarouselCampaign(
                            position,
                            listener.g() + 1,
                            currentCampaign,
                            "carousel campaign",
                        )
                    }
                }
            }
            1 -> {
                // The first and last pages wrap around to the matching page at the other end of the carousel.
                val adjustedPosition = when (position) {
                    // With 6 pages, page 0 becomes 4 and page 5 becomes 1.
                    0 -> listener.carouselAdapter.itemCount - 2
                    listener.carouselAdapter.itemCount - 1 -> 1
                    else -> position
                }

                // Stores brandPosition under the position of the campaign the adapter returns for
                // listener.g().
                adapter.carouselPositions.put((adapter.getItem(listener.g()) as Campaign).position, brandPosition)
                // Jump to the corrected page when a wrap-around is needed.
                if (position != adjustedPosition) {
                    // Posted so the jump runs after this callback returns, not inside it.
                    viewPager.post(ScrollToPageRunnable(listener, adjustedPosition))
                }
            }
        }
    }
}
