/*
 * Draws a bordered, elevated card whose header row (an optional tinted icon, the bold title and a
 * plus or minus indicator) shows or hides caller content with a vertical slide and fade. Whether
 * the card is open comes from `expanded` when it is non-null, otherwise from remembered internal
 * state. A header click calls `setExpanded` and then flips the internal flag, and the icon, title
 * and indicator colours follow the open state.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.alrolia.shop.view.ui.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.colorResource
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

/**
 * When `expanded` is passed, the caller owns the state: `setExpanded` gets no argument, so the
 * caller must flip its own value for the card to change.
 */
@Composable
fun ExpandableCard(
    modifier: Modifier = Modifier,
    expanded: Boolean? = null,
    setExpanded: (() -> Unit)? = null,
    @StringRes titleText: Int,
    @DrawableRes icon: Int? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Read only while `expanded` is null, yet it is still flipped on every click.
    var localExpanded by remember { mutableStateOf(false) }

    // With `expanded` null and `localExpanded` true, the header uses `R.color.main`; with
    // `expanded` false it uses `R.color.black_333333` whatever the local flag holds.
    val colorId = if (expanded ?: localExpanded) R.color.main else R.color.black_333333

    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .defaultMinSize(minHeight = 48.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(id = R.color.white))
            .border(1.dp, colorResource(id = R.color.black_333333), RoundedCornerShape(8.dp)),
        elevation = 4.dp
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(bounded = true)
                    ) {
                        // The caller's callback runs before the local toggle, and both run on each
                        // click.
                        setExpanded?.invoke()
                        localExpanded = !localExpanded
                    }
                    .padding(16.dp)
            ) {
                // With a null `icon`, no image is drawn and the title starts at the row's left
                // padding.
                icon?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = "",
                        modifier = Modifier.padding(end = 2.dp),
                        colorFilter = ColorFilter.tint(colorResource(id = colorId))
                    )
                }
                Text(
                    text = stringResource(id = titleText),
                    modifier = Modifier.weight(1f),
                    color = colorResource(id = colorId),
                    style = AppTypography.smallTypography.copy(fontWeight = FontWeight.Bold)
                )
                // The indicator is tinted with the same colour, so the drawable's own colour is
                // replaced by the tint.
                Image(
                    painter = painterResource(
                        id =
                        if (expanded ?: localExpanded) {
                            R.drawable.ic_minus_main
                        } else {
                            R.drawable.ic_plus_black
                        }
                    ),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(colorResource(id = colorId))
                )
            }

            // Opening expands over 250 ms while fading in from 0.4 alpha; closing shrinks and
            // fades out over 250 ms.
            AnimatedVisibility(
                visible = (expanded ?: localExpanded),
                enter = expandVertically(tween(250)) + fadeIn(initialAlpha = 0.4f),
                exit = shrinkVertically(tween(250)) + fadeOut(tween(250, easing = LinearOutSlowInEasing))
            ) {
                // The content is called with the surrounding Column as receiver, so its children
                // stack below the header.
                content()
            }
        }
    }
}
