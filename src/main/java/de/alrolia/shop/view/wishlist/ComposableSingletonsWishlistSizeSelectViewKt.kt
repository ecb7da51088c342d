package de.alrolia.shop.view.wishlist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

/**
 * Each label is a val of this object, so one lambda instance is reused wherever it is shown; both
 * use 16sp text.
 */
object ComposableSingletonsWishlistSizeSelectViewKt {
    // Label of the primary button that adds the selected size to the wishlist.
    val addToWishlistContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.add_to_wishlist),
            style = AppTypography.typography.body1.copy(
                color = colorResource(R.color.white),
                fontSize = 16.sp,
            ),
        )
    }

    // Label of the secondary button that cancels the size selection.
    val cancelContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.wishlist_cancel),
            style = AppTypography.typography.body1.copy(
                color = colorResource(R.color.main),
                fontSize = 16.sp,
            ),
        )
    }
}
