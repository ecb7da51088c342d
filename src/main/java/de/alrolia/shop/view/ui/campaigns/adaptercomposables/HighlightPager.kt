/*
 * Shows campaigns in a horizontally looping pager with a dot indicator. HighlightPager pads the
 * list with a copy of the last campaign in front and of the first at the end, then starts on page
 * 1. One effect reports each settled real page for tracking. The other calls
 * scrollToEndsOfPagerWhenFinishingSwipe, which moves from a copy at either edge to the matching
 * real page once scrolling stops. Each page is drawn by HighlightImage, which loads the campaign's
 * second image with Coil and logs load errors through Timber.
 */
package de.alrolia.shop.view.ui.campaigns.adaptercomposables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import de.alrolia.shop.R
import de.alrolia.shop.model.response.campaign.Campaign
import timber.log.Timber

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HighlightPager(
    campaigns: List<Campaign>,
    onCampaignClick: (campaign: Campaign, index: Int) -> Unit,
    onScrollTrackEvent: (index: Int, campaign: Campaign) -> Unit,
) {
    // Page 1 is the first real campaign, because page 0 holds the copy of the last one.
    val pagerState = rememberPagerState(initialPage = 1)
    // The last campaign is put in front and the first one at the end so the pager can loop.
    val endlessCampaigns = campaigns.toMutableList()
    // The list must not be empty, since last() and first() throw NoSuchElementException on an
    // empty list. For example, [A, B, C] becomes [C, A, B, C, A]: size 5, with real pages 1..3.
    endlessCampaigns.add(0, campaigns.last())
    endlessCampaigns.add(campaigns.first())

    // Runs once each time the pager settles on a real page. It
    // reports the pager page, which is 1-based, with the campaign at page minus 1.
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        // Edge copies are not reported here. With three campaigns, pages 0 and 4 fail the range
        // check and are only tracked after the jump to page 3 or 1.
        if (pagerState.isScrollInProgress.not() && pagerState.currentPage in 1..campaigns.size) {
            campaigns.getOrNull(pagerState.currentPage -1)?.let {
                onScrollTrackEvent.invoke(pagerState.currentPage, it)
            }
        }
    }

    // Collects isScrollInProgress so it runs when a swipe starts and again when it ends; the
    // callee returns early while scrolling.
    LaunchedEffect(pagerState, endlessCampaigns.size) {
        // snapshotFlow emits only when the value changes, so each swipe gives at most a true and
        // then a false.
        snapshotFlow { pagerState.isScrollInProgress }.collect {
            scrollToEndsOfPagerWhenFinishingSwipe(pagerState, endlessCampaigns.size)
        }
    }

    Column(modifier = Modifier.padding(bottom = 24.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalPager(
            count = endlessCampaigns.size,
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
        ) { page ->
            HighlightImage(campaign = endlessCampaigns[page], onCampaignClick = { onCampaignClick.invoke(endlessCampaigns[page], page) })
        }
        HorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = pagerState.pageCount - 2,
            pageIndexMapping = { it - 1 },
            activeColor = colorResource(id = R.color.main),
            inactiveColor = colorResource(id = R.color.color_gray_bfbfbf),
            indicatorWidth = 10.dp,
            indicatorShape = CircleShape,
        )
    }
}

// Once a swipe ends on one of the duplicated edge pages, moves to the matching real page.
@OptIn(ExperimentalFoundationApi::class)
suspend fun scrollToEndsOfPagerWhenFinishingSwipe(pagerState: PagerState, finalCampaignsSize: Int) {
    if (pagerState.isScrollInProgress) return

    if (pagerState.currentPage == 0) {
        // With size 5, page 0 (copy of C) moves to page 3 (real C).
        pagerState.animateScrollToPage(finalCampaignsSize - 2)
    }
    if (pagerState.currentPage == finalCampaignsSize - 1) {
        // With size 5, page 4 (copy of A) moves to page 1 (real A).
        pagerState.animateScrollToPage(1)
    }
}

@Composable
fun HighlightImage(
    campaign: Campaign,
    onCampaignClick: (Campaign) -> Unit,
) {
    // Only campaigns with at least two images draw anything, and the image used is at index 1.
    if (campaign.images.size > 1) {
        val context = LocalContext.current
        // Size.ORIGINAL loads the image at full resolution, and the crossfade lasts 100 ms.
        val imageRequest = ImageRequest.Builder(context)
            .data(campaign.images[1].url)
            .size(Size.ORIGINAL)
            .crossfade(100)
            .build()
        // This painter uses the same request, and its state is read only to detect a load error
        // for logging.
        val imagePainter = rememberAsyncImagePainter(imageRequest)
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = { onCampaignClick(campaign) })
                .fillMaxWidth()
                .widthIn(min = 342.dp)
                .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.FillWidth,
        )

        if (imagePainter.state is AsyncImagePainter.State.Error) {
            // Timber.tag applies only to the next log call, which is the one right below.
            Timber.tag("HighlightPager")
            Timber.e(
                (imagePainter.state as AsyncImagePainter.State.Error).result.throwable,
            )
        }
    }
}
