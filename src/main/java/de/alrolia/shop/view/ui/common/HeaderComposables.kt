/*
 * Builds two kinds of top bar. One hands the model, the bag count and the callbacks on to
 * HeaderRowComposable. The other lays out a fixed-height row with an optional icon and a one-line
 * title itself.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.alrolia.shop.view.ui.typography

/**
 * The top bar of screens that show the shopping bag: the header row with the bag's item count.
 */
@Composable
fun headerComposable(
    model: HeaderComposableModel,
    itemCount: Int = 0,
    showUserAndShoppingBag: (() -> Unit)? = null,
    navigateBack: () -> Unit = {},
) {
    // itemCount goes in as bagCount and is 0 when the caller gives none. A null
    // showUserAndShoppingBag is passed on as it is.
    HeaderRowComposable(
        data = model,
        onBagPress = showUserAndShoppingBag,
        bagCount = itemCount,
        onCloseListener = navigateBack,
    )
}

/**
 * A top bar with the icon at the start and the title right after it.
 */
@Composable
fun leftAlignedHeaderComposable(
    model: HeaderComposableModel,
    navigationIconClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An iconId of 0 means no icon, so the row holds only the title and navigationIconClick is
        // never called.
        if (model.iconId != 0) {
            Image(
                painter = painterResource(id = model.iconId),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .clickable { navigationIconClick() },
            )
        }
        // The title is capped at one line and uses h1 from the app's typography.
        Text(text = model.title, style = typography.h1, maxLines = 1)
    }
}
