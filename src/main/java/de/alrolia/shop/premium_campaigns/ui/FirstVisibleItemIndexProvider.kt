/*
 * Exposes the list state's first visible item index as a no-argument function, reading it fresh on
 * each invocation instead of capturing it once.
 */
package de.alrolia.shop.premium_campaigns.ui

import androidx.compose.foundation.lazy.LazyListState

@Suppress("ForbiddenLambdas", "UnusedPrivateMember")
class FirstVisibleItemIndexProvider(private val lazyColumnListState: LazyListState) : () -> Int {
    override fun invoke(): Int = lazyColumnListState.firstVisibleItemIndex
}
