/*
 * Scroll listener for the start page list that records content elements scrolling into view as
 * teaser tracking events on the fragment's presenter. On each scroll it reads the visible range
 * from the layout manager, stores it in the fragment's scrollPosition and pageIndex, and walks
 * that range of adapter items. Banners, teaser groups, product teasers and carousels are appended
 * straight to the presenter's teaserEvents list, skipping any already recorded; other elements go
 * through addTeaserEvent. It then updates the legal content visibility for the scroll delta.
 */
package de.alrolia.shop.view.fragment

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.alrolia.shop.model.database.model.BannerDataModel as BannerElementData
import de.alrolia.shop.model.database.model.ProductsCarouselDataModel
import de.alrolia.shop.model.database.model.ProductsTeaserDataModel
import de.alrolia.shop.model.database.model.TeasersDataModel
import de.alrolia.shop.model.tracking.model.TeaserEventModel
import de.alrolia.shop.presenter.OneShopTeaserPresenter
import de.alrolia.shop.view.adapter.StartPageAdapter
import de.alrolia.shop.view.utils.updateLegalContentVisibility

internal class StartPageScrollListener(private val fragment: StartPageFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // While the list view is hidden, all work is skipped, including the legal content update.
        if (fragment.binding.c.isVisible) {
            (fragment.binding.c.layoutManager as LinearLayoutManager?)?.run layoutManager@{
                val currentVisibleItemPosition = findFirstVisibleItemPosition()
                val lastVisibleItem = findLastVisibleItemPosition()
                // Processing runs in two cases: a downward scroll that moves the first visible
                // item, or a last visible index that differs from the stored pageIndex in either
                // direction. Example: with scrollPosition 2 and pageIndex 5, an upward scroll
                // showing items 1 to 4 still runs, because 4 differs from 5.
                if ((dy > 0 && fragment.scrollPosition != currentVisibleItemPosition) || fragment.pageIndex != lastVisibleItem) {
                    // Both indices are stored before the walk, so a later callback with the same
                    // range does nothing.
                    fragment.scrollPosition = currentVisibleItemPosition
                    fragment.pageIndex = lastVisibleItem

                    (fragment.adapter as StartPageAdapter?)?.run adapter@{
                        // The layout manager returns -1 for both positions when nothing is
                        // visible, and the walk is skipped in that case.
                        if (items.isNotEmpty() && currentVisibleItemPosition != -1 && lastVisibleItem != -1) {
                            // The range includes both ends. Indexing items assumes the layout's
                            // positions stay within the adapter's item list.
                            for (i in currentVisibleItemPosition..lastVisibleItem) {
                                val item = items[i]
                                // Only single-element items are tracked. The presenter null check
                                // is repeated inside each branch on a local copy.
                                if (fragment.presenter != null && item is StartPageAdapter.ElementItem.SingleElementItem) {
                                    val value = item.value
                                    val presenter = fragment.presenter
                                    // Teaser-like elements are recorded once per campaign id and title
                                    when (val data = value.data) {
                                        is BannerElementData -> {
                                            if (presenter != null) {
                                                val id = value.id
                                                val title = data.title
                                                // Deduplication uses the campaign id plus the title,
                                                // with a null title treated as empty, so a banner
                                                // seen again on later scrolls adds no new event. The
                                                // event gets 0 as its position inside the element
                                                // and i + 1 as its one-based list position.
                                                if (presenter.teaserEvents.none { it.campaignId == id && it.title == (title ?: "") }) {
                                                    // teaserEvents is replaced with a new list built by
                                                    // the plus operator, not changed in place.
                                                    presenter.teaserEvents = presenter.teaserEvents + TeaserEventModel(
                                                        false,
                                                        0,
                                                        id,
                                                        title ?: "",
                                                        OneShopTeaserPresenter.teaserLabel(data),
                                                        i + 1,
                                                        "banner"
                                                    )
                                                }
                                            }
                                        }
                                        is TeasersDataModel -> {
                                            if (presenter != null) {
                                                val id = value.id
                                                (data.teasers?.filterNotNull() ?: emptyList()).forEachIndexed { index, teasersInnerDataModel ->
                                                    if (presenter.teaserEvents.none { it.campaignId == id && it.title == (teasersInnerDataModel.title ?: "") }) {
                                                        presenter.teaserEvents = presenter.teaserEvents + TeaserEventModel(
                                                            false,
                                                            index,
                                                            id,
                                                            teasersInnerDataModel.title ?: "",
                                                            OneShopTeaserPresenter.teaserLabel(data),
                                                            i + 1,
                                                            if ("" == "slider") "banner" else "teasers"
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        is ProductsTeaserDataModel -> {
                                            // Follows the same one-event-per-id-and-title rule as
                                            // banners, tagged productsTeaser.
                                            if (presenter != null) {
                                                val id = value.id
                                                val title = data.title
                                                if (presenter.teaserEvents.none { it.campaignId == id && it.title == (title ?: "") }) {
                                                    presenter.teaserEvents = presenter.teaserEvents + TeaserEventModel(
                                                        false,
                                                        0,
                                                        id,
                                                        title ?: "",
                                                        OneShopTeaserPresenter.teaserLabel(data),
                                                        i + 1,
                                                        "productsTeaser"
                                                    )
                                                }
                                            }
                                        }
                                        is ProductsCarouselDataModel -> {
                                            // Carousels follow the same rule, tagged
                                            // productsCarousel.
                                            if (presenter != null) {
                                                val id = value.id
                                                val title = data.title
                                                if (presenter.teaserEvents.none { it.campaignId == id && it.title == (title ?: "") }) {
                                                    presenter.teaserEvents = presenter.teaserEvents + TeaserEventModel(
                                                        false,
                                                        0,
                                                        id,
                                                        title ?: "",
                                                        OneShopTeaserPresenter.teaserLabel(data),
                                                        i + 1,
                                                        "productsCarousel"
                                                    )
                                                }
                                            }
                                        }
                                        else -> presenter?.addTeaserEvent(
                                            value,
                                            i,
                                            0
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This runs on every scroll while the list is visible, even when the range is
            // unchanged and no tracking took place.
            updateLegalContentVisibility(dy, recyclerView, fragment.binding.b)
        }
    }
}
