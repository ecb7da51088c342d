/*
 * Collects emitted list indices to toggle a scroll-to-top flag, and keeps the last seen first
 * visible index in shared state for the next comparison.
 */
package de.alrolia.shop.premium_campaigns.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

@Suppress("ForbiddenLambdas", "UnusedPrivateMember")
class ScrollCollector(
    private val lazyColumnListState: LazyListState,
    private val firstVisibleIndex: MutableState<Int>,
    private val showScrollToTop: MutableState<Boolean>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Shown only while scrolling upwards past the first items.
        showScrollToTop.value = value > 2 && (firstVisibleIndex.value - value) > 0
        // This is stored after the check so the next emission is measured against it. Example:
        // stored 10 and emitted 8 gives 8 > 2 and 10 - 8 > 0, so the flag becomes true.
        firstVisibleIndex.value = lazyColumnListState.firstVisibleItemIndex
    }
}
