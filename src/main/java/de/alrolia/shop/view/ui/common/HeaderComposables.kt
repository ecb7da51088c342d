package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.typography

/**
 * The screens' top bar: the title in the middle and the model's icon (back or close) where the
 * model puts it; a click on the icon calls onBackPressed. With onCartClick the shopping bag and
 * its item count stand at the end, and the icon moves to the start.
 */
@Composable
fun headerRowComposable(
    model: HeaderComposableModel,
    modifier: Modifier = Modifier,
    itemCount: Int = 0,
    onCartClick: (() -> Unit)? = null,
    onBackPressed: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp),
    ) {
        Text(
            text = model.title,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 40.dp),
            style = typography.h1,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        if (model.iconId != 0) {
            Image(
                painter = painterResource(id = model.iconId),
                contentDescription = null,
                modifier = Modifier
                    .align(if (onCartClick != null) Alignment.CenterStart else model.iconAlignment)
                    .clickable { onBackPressed() },
            )
        }
        if (onCartClick != null) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable { onCartClick() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(painter = painterResource(id = R.drawable.ic_cart), contentDescription = null)
                if (itemCount > 0) {
                    Text(text = itemCount.toString(), style = typography.body1)
                }
            }
        }
    }
}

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
    headerRowComposable(
        model = model,
        itemCount = itemCount,
        onCartClick = showUserAndShoppingBag,
        onBackPressed = navigateBack,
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
        if (model.iconId != 0) {
            Image(
                painter = painterResource(id = model.iconId),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .clickable { navigationIconClick() },
            )
        }
        Text(text = model.title, style = typography.h1, maxLines = 1)
    }
}
