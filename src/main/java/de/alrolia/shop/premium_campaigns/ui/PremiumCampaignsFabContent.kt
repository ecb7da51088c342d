/*
 * Draws a floating action button whose click launches a coroutine in the given scope that animates
 * the bound list back to its first item.
 */
package de.alrolia.shop.premium_campaigns.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("ForbiddenLambdas", "UnusedPrivateMember")
class PremiumCampaignsFabContent(
    private val coroutineScope: CoroutineScope,
    private val lazyColumnListState: LazyListState,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        // The scroll runs in a launched coroutine because animateScrollToItem suspends and the
        // click handler cannot. The button takes 85% of the available width, with 4 dp side
        // padding and 16 dp bottom padding.
        androidx.compose.material.FloatingActionButton(
            onClick = { coroutineScope.launch { lazyColumnListState.animateScrollToItem(0) } },
            modifier = Modifier.fillMaxWidth(0.85f).padding(
                start = 4.dp,
                end = 4.dp,
                bottom = 16.dp,
            ),
            backgroundColor = colorResource(id = R.color.white),
        ) {}
    }
}
