/*
 * Draws a horizontal strip of selectable pill-shaped cards from a list of CardItem, with the first
 * locked item pinned at the right end above the scrolling strip. VerticalRoundedCornerCardRow
 * sends the unlocked items to a LazyRow and draws the locked one separately. In single-select mode
 * it wraps each card's click so that every other item is cleared before the caller's callback
 * runs. RoundedCornerCard draws one card and flips the item's own isSelected value, so selection
 * state lives in the CardItem objects that the row and the caller share.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import model.CardItem
import card.ImagePlacement
import de.alrolia.shop.R

@Composable
fun VerticalRoundedCornerCardRow(
    modifier: Modifier = Modifier,
    rowArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp, Alignment.Start),
    isMultiSelect: Boolean = false,
    itemList: List<CardItem> = listOf(),
    onCardClicked: ((CardItem) -> Unit)? = null,
) {
    // Only the first locked item is pinned; any other locked items are dropped from the row by the
    // filter below and are never drawn.
    val lockedItem = itemList.firstOrNull { it.isLocked }
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // Read during composition because stringResource is composable and cannot be called inside
        // the click lambda that uses it.
        val customString = stringResource(id = R.string.custom)
        LazyRow(
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterStart),
            horizontalArrangement = rowArrangement,
        ) {
            // Locked items are left out of the scrolling row so the pinned item is not drawn
            // twice.
            val filteredItems = itemList.filter { !it.isLocked }
            items(filteredItems) { card ->
                RoundedCornerCard(
                    model = card,
                    onClick = { clickedModel ->
                        if (!isMultiSelect) {
                            // This shadows the parameter and still includes locked items. It
                            // matches by title, so any item with the same title as the clicked one
                            // keeps its state. Example: with Red, Blue and locked X, clicking Red
                            // clears Blue and X and renames X to the custom string. It runs after
                            // the card has already toggled itself.
                            val itemList =
                                itemList.filter { it -> clickedModel.title != it.title }
                            for (item in itemList) {
                                if (item.isLocked) {
                                    item.title = customString
                                }
                                item.isSelected.value = false
                            }
                        }
                        onCardClicked?.invoke(clickedModel)
                    },
                )
            }
        }

        // Clicking the pinned card only forwards to the caller and does not clear the other items'
        // selection.
        lockedItem?.let {
            RoundedCornerCard(
                modifier = Modifier.align(Alignment.CenterEnd).padding(8.dp),
                model = it,
                onClick = { clickedModel ->
                    onCardClicked?.invoke(clickedModel)
                },
            )
        }
    }

}

@Composable

fun RoundedCornerCard(
    modifier: Modifier = Modifier,
    model: CardItem,
    onClick: (CardItem) -> Unit = {},
) {
    // Keyed on model, so the holder is the item's own isSelected object. Writes therefore land in
    // the CardItem and outlive this composable; a new model instance picks up its own holder.
    val checkState = remember(model) { model.isSelected }
    val newModifier = modifier.wrapContentWidth().height(40.dp)
    // Non-clickable cards get no click handler, and the checkbox below also ignores presses for
    // them.
    val clickableModifier = if (model.isClickable) {
        newModifier.clickable(
            onClick = {
                if (!model.isLocked)
                    checkState.value = !checkState.value
                onClick(model)
            },
        )
    } else {
        newModifier
    }
    // Selection drives the border and text tint, the main color versus grey, and the background
    // below.
    val tempToneColor =
        if (checkState.value) colorResource(id = R.color.main) else colorResource(id = R.color.black_777777)
    val border = BorderStroke(1.dp, tempToneColor)
    val backgroundColor =
        if (checkState.value) colorResource(id = R.color.main_f0ffe4) else Color.LightGray
    Card(
        modifier = clickableModifier,
        backgroundColor = backgroundColor,
        border = border,
        elevation = 0.dp
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            if (model.hasCheckbox) {
                CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                    Checkbox(
                        checked = checkState.value,
                        onCheckedChange = {
                            if (model.isClickable) {
                                // Unlike the card click, this toggles locked items too before
                                // calling onClick.
                                checkState.value = !checkState.value
                                onClick(model)
                            }
                        },
                        modifier = Modifier.padding(0.dp),
                        colors = CheckboxDefaults
                            .colors(
                                checkedColor = colorResource(id = R.color.main),
                                uncheckedColor = colorResource(id = R.color.black_777777),
                            )
                    )
                }
            }
            // An iconId of 0 means no icon, and imagePlacement picks the side of the text.
            if (model.iconId != 0 && model.imagePlacement == ImagePlacement.LeftImagePlacement)
                Image(
                    painter = painterResource(id = model.iconId),
                    contentDescription = "card image left",
                    modifier = Modifier.padding(horizontal = 8.dp)
                )
            // A null title shows as empty text. The start padding is dropped when a checkbox sits
            // before the text.
            Text(
                text = model.title ?: "",
                modifier = if (model.hasCheckbox) Modifier.padding(
                    start = 0.dp,
                    top = 11.dp,
                    end = 11.dp,
                    bottom = 11.dp
                ) else Modifier.padding(11.dp),
                color = if (checkState.value) colorResource(id = R.color.main) else colorResource(id = R.color.black_333333),
                textAlign = TextAlign.Center
            )
            // Right-side icons use narrower padding than left-side ones.
            if (model.iconId != 0 && model.imagePlacement == ImagePlacement.RightImagePlacement)
                Image(
                    painter = painterResource(id = model.iconId),
                    contentDescription = "card image right",
                    modifier = Modifier.padding(horizontal = 4.dp)
                )
        }
    }
}
