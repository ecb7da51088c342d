/*
 * Supplies a lazy-list item body that shows the shared empty-page card with the
 * no-orders-for-status title and the empty-face image.
 */
package de.alrolia.shop.my_sales.ui.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.second_hand.screen.EmptyPageCard

/**
 * showButton is false here, so the card gets the no-op MySalesListViewEmptyAction as its click
 * handler.
 */
internal object MySalesListViewLambda2 {
    // List item shown when no order matches the selected status.
    @JvmStatic
    @Suppress("unused")
    val lambda2Of2: @Composable LazyItemScope.() -> Unit = {
        EmptyPageCard(
            title = stringResource(R.string.no_orders_with_status_selected),
            errorImageResId = R.drawable.empty_page_face,
            showButton = false,
            onButtonClick = MySalesListViewEmptyAction
        )
    }
}
