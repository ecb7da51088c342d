/*
 * Shows a modal dialog where the user picks one size variant and confirms adding it to favourites.
 * WishlistSizeSelectView keeps the chosen variant in remembered state and draws each variant with
 * WishlistSizeItemComponent. It passes the state setter as each chip's click callback, so a tap
 * updates the selection and every chip recomposes with its new isSelected flag. The confirm button
 * hands the selection to onAddSizeSelectedToFavorite, while the close icon, the cancel button and
 * dismissing the dialog all call onCancelButtonClicked. Each chip works out its colours, heart
 * icon, strike-through and white overlay from its selected, favourite and stock flags.
 */
package de.alrolia.shop.view.wishlist

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import de.alrolia.shop.R
import de.alrolia.shop.model.response.product.Variant
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.common.AlroliaSecondaryButton as BorderedButton
import de.alrolia.shop.view.ui.common.AlroliaPrimaryButton as FilledButton

/**
 * The opt-in is needed because FlowRow, used for the size chips, belongs to the experimental
 * layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WishlistSizeSelectView(
    sizeVariants: List<Variant>,
    onCancelButtonClicked: () -> Unit,
    onAddSizeSelectedToFavorite: (Variant) -> Unit
) {
    // The selection starts as null whenever this composable enters composition, and remember keeps
    // it only across recompositions, so reopening the dialog clears it. The destructured setter
    // takes Variant? but can be passed where a (Variant) -> Unit is expected, because a function
    // accepting the wider type fits.
    val (selectedVariant, setSelectedVariant) = remember { mutableStateOf<Variant?>(null) }

    // A back press or a tap outside goes to the same cancel callback, and turning off the platform
    // default width lets the card span the screen minus its 16.dp padding.
    Dialog(
        onDismissRequest = { onCancelButtonClicked() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Card(modifier = Modifier.padding(all = 16.dp)) {
            Column(
                modifier = Modifier
                    .background(color = Color.White)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title takes the width left over by the 22.dp close icon through weight. Its
                // 22.dp start padding matches the icon, so the centred text lines up with the
                // card's centre.
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                    Text(
                        text = stringResource(R.string.select_wishlist_size),
                        style = AppTypography.typography.h1.copy(
                            color = colorResource(R.color.black_333333),
                            fontSize = 16.sp
                        ),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(start = 22.dp, top = 14.dp)
                            .fillMaxWidth()
                            .weight(1f)
                    )
                    // Tapping the close icon calls the cancel callback directly, just as a dismiss
                    // request does.
                    Image(
                        painter = painterResource(id = R.drawable.x_image),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(colorResource(R.color.gray_777777)),
                        modifier = Modifier
                            .size(22.dp)
                            .clickable(
                                indication = ripple(bounded = true),
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = onCancelButtonClicked
                            )
                    )
                }

                Text(
                    text = stringResource(R.string.select_wishlist_size_description),
                    style = AppTypography.typography.body1.copy(
                        color = colorResource(R.color.black_333333),
                        fontWeight = FontWeight(400),
                        fontSize = 14.sp
                    )
                )

                // The chip area is capped at half the screen height; for example, an 800dp screen
                // allows at most 400dp. Longer lists scroll inside it instead of pushing the
                // buttons out of view.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = LocalConfiguration.current.screenHeightDp.toFloat().dp / 2)
                        .verticalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // isSelected compares with ==, so which chips are highlighted depends on
                    // Variant's equals. Each chip gets the raw setter, so tapping one replaces the
                    // previous selection.
                    sizeVariants.forEach { item ->
                        WishlistSizeItemComponent(
                            variant = item,
                            isSelected = item == selectedVariant,
                            isFavorite = item.isFavorite,
                            onClick = setSelectedVariant
                        )
                    }
                }

                // This colour is shown only while the confirm button is disabled, which is
                // whenever nothing is selected.
                val disabledContainerColor = colorResource(id = R.color.black_333333_transparent_30)

                // The button is disabled until a variant is chosen. The null check in the click
                // handler is still needed so that selectedVariant smart-casts to the non-null
                // Variant the callback requires.
                FilledButton(
                    modifier = Modifier.fillMaxWidth(),
                    onButtonClick = {
                        if (selectedVariant != null) {
                            onAddSizeSelectedToFavorite(selectedVariant)
                        }
                    },
                    enabled = selectedVariant != null,
                    disabledBackgroundColor = disabledContainerColor
                ) {
                    Text(
                        text = stringResource(R.string.add_to_favorite),
                        style = androidx.compose.ui.text.TextStyle(
                            fontFamily = FontFamily.Default,
                            fontWeight = FontWeight(400),
                            fontSize = 14.sp
                        ),
                    )
                }
                BorderedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onButtonClick = onCancelButtonClicked,
                    border = BorderStroke(1.dp, colorResource(R.color.main))
                ) {
                    Text(
                        text = stringResource(R.string.cancel),
                        style = androidx.compose.ui.text.TextStyle(
                            fontFamily = FontFamily.Default,
                            fontWeight = FontWeight(400),
                            fontSize = 14.sp
                        )
                    )
                }
            }
        }
    }
}

/**
 * Draws one size chip and reports taps through onClick with its own variant. It does not hold any
 * selection state; the caller decides isSelected and isFavorite.
 */
@Composable
fun WishlistSizeItemComponent(
    variant: Variant,
    isSelected: Boolean = false,
    isFavorite: Boolean = false,
    onClick: (Variant) -> Unit
) {
    // Clicks on the chip use this source with no indication, so a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // A selected chip draws white text on the main colour with a transparent border; an unselected
    // chip draws dark text with a grey border on a transparent background.
    val defaultTextColor = if (isSelected) {
        colorResource(R.color.white)
    } else {
        colorResource(R.color.black_333333)
    }
    val defaultStrokeColor = if (isSelected) {
        colorResource(R.color.transparent)
    } else {
        colorResource(R.color.color_gray_979797)
    }
    val defaultBackgroundColor = if (isSelected) {
        colorResource(R.color.main)
    } else {
        colorResource(R.color.transparent)
    }
    // A chip counts as out of stock only when the count is exactly zero; any other value is
    // treated as available.
    val isItemOutOfStock = variant.stockAvailable == 0L

    // The wrapping Box lets the favourite overlay use matchParentSize to cover exactly the chip
    // row.
    Box(modifier = Modifier) {
        // Background and border come before padding, so they fill the whole 40.dp-high chip, which
        // is at least 50.dp wide.
        Row(
            modifier = Modifier
                .height(40.dp)
                .background(
                    shape = RoundedCornerShape(6.dp),
                    color = defaultBackgroundColor
                )
                .border(
                    width = 1.dp,
                    color = defaultStrokeColor,
                    shape = RoundedCornerShape(6.dp)
                )
                .widthIn(min = 50.dp)
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                .clickable(
                    indication = null,
                    interactionSource = interactionSource,
                    // favourite sizes cannot be selected again
                    enabled = !isFavorite,
                    onClick = { onClick(variant) }
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A favourite shows a filled heart tinted with the main colour, even when it is also
            // out of stock. A chip that is only out of stock shows an outline heart tinted like
            // its text.
            if (isItemOutOfStock || isFavorite) {
                val iconResId = if (isFavorite) {
                    R.drawable.ic_heart_full
                } else {
                    R.drawable.ic_heart_border
                }
                Image(
                    painter = painterResource(id = iconResId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp),
                    colorFilter = if (isFavorite) {
                        ColorFilter.tint(colorResource(R.color.main))
                    } else {
                        ColorFilter.tint(defaultTextColor)
                    }
                )
            }
            Text(
                text = variant.variantName,
                style = AppTypography.typography.body1.copy(
                    color = if (isItemOutOfStock && !isSelected) {
                        colorResource(R.color.black_000000_transparent_50)
                    } else {
                        defaultTextColor
                    },
                    fontWeight = FontWeight(400),
                    fontSize = 14.sp,
                    textDecoration = when {
                        // The strike-through depends only on stock, so it also appears on a
                        // selected chip.
                        isItemOutOfStock -> TextDecoration.LineThrough
                        else -> null
                    },
                    textAlign = TextAlign.Center
                )
            )
        }
        // semi-transparent overlay marking sizes that are already favourites
        if (isFavorite) Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    colorResource(R.color.white)
                        .copy(alpha = 0.5f)
                )
        )
    }
}
