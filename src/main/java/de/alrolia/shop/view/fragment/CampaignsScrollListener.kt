/*
 * Drives paging, impression tracking and the footer of a campaigns list from its scroll events,
 * all through the owning CampaignsFragment. When infinite scroll is on and the list settles with
 * its last item fully visible, more is loaded. Tracking then runs only while the fragment's page
 * is the current one: a teaser-displayed event is sent when scrolling stops, and impressions are
 * recorded when a drag starts. onScrolled shows or hides the footer by scroll direction.
 */
package de.alrolia.shop.view.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.alrolia.shop.view.adapter.CampaignsAdapter

class CampaignsScrollListener(private val campaignsFragment: CampaignsFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Infinity scroll (Load more)
        if (campaignsFragment.isInfiniteScrollEnabled() && newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // With no completely visible item the position is -1, which is never taken as the
                // last index, so no load-more happens.
                val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                if (lastPosition != RecyclerView.NO_POSITION && lastPosition == layoutManager.itemCount - 1) {
                    campaignsFragment.loadMore()
                }
            }
        }

        // Tracking
        if (campaignsFragment.page != CampaignsHolderFragment.CampaignsPage.current) {
            return
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            campaignsFragment.viewModel.sendTeaserDisplayedTracking(
                campaignsFragment.pageViewId
            )
        }

        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

            if (layoutManager != null) {
                val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPosition: Int = layoutManager.findLastCompletelyVisibleItemPosition()

                // Only fully visible items count, and positions are sent 1-based. Items 2 to 4 on
                // screen are reported as 3, 4 and 5; carousels are reported with -1 and their
                // carousel campaigns.
                for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                    val campaign = (campaignsFragment.adapter as CampaignsAdapter?)?.getItem(i)
                    if (campaign?.isCarouselFormat == true) {
                        campaignsFragment.addCarouselImpressions(
                            -1,
                            i + 1,
                            campaign.carouselCampaigns,
                            "carousel campaign"
                        )
                    } else if (campaign != null) {
                        campaignsFragment.viewModel.addTeaserEvent(campaign, i + 1, null, false)
                    }
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dX: Int, dY: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        val mItemCount = layoutManager?.itemCount ?: 0
        val mFirstVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: 0
        // The footer appears only when scrolling down reaches the last item. A scroll up of more
        // than one pixel hides it, and a dY of 0 or -1 leaves it as it is.
        if (dY > 0) {
            if (mItemCount > 0 && mItemCount - 1 == mFirstVisibleItemPosition) {
                campaignsFragment.binding.footer.visibility = View.VISIBLE
            }
        }
        if (dY < -1) {
            campaignsFragment.binding.footer.visibility = View.GONE
        }
    }
}
