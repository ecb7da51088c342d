/*
 * Draws a confirmation popup: a full-screen Surface holding a bordered white card with a close
 * icon, the caller's content, a divider and a cancel/ok button row. The caller supplies two
 * callbacks and two string resource ids for the button labels. The close icon and the cancel
 * button both call onCancelButtonPressed, and only the ok button calls onOkButtonPressed. The
 * function keeps no state of its own apart from the remembered interaction source, so whether the
 * popup is shown is up to the caller. The file-level suppression lets calls to APIs deprecated at
 * error level compile.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.alrolia.shop.view.popup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.common.AutoSizeText
import de.alrolia.shop.view.ui.common.FontSizeRange
import de.alrolia.shop.view.ui.common.AlroliaPrimaryButton
import de.alrolia.shop.view.ui.common.AlroliaSecondaryButton

/**
 * cancelButtonText and okButtonText go through stringResource, so they must be valid string
 * resource ids, not literal text.
 */
@Composable
fun AlroliaPopup(
    onOkButtonPressed: () -> Unit,
    onCancelButtonPressed: () -> Unit,
    cancelButtonText: Int,
    okButtonText: Int,
    content: @Composable () -> Unit
) {
    // The whole full-screen Surface below is painted with this color, behind the card.
    val backgroundColor = colorResource(id = R.color.black_50_percent_transparency)
    val shape = MaterialTheme.shapes.large

    Surface(
        modifier = Modifier.fillMaxSize(),
        shape = shape,
        color = backgroundColor
    ) {
        // Modifier order matters: the 28dp horizontal padding comes before border and background,
        // so it is margin outside the card, while the last 20dp bottom padding lies inside the
        // white area. wrapContentHeight centers the card vertically when it is shorter than the
        // screen.
        Column(
            modifier = Modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(horizontal = 28.dp)
                .border(
                    border = BorderStroke(6.dp, colorResource(id = R.color.color_gray_ecedf3)),
                    shape = RoundedCornerShape(20.dp)
                )
                .background(
                    color = colorResource(id = R.color.white),
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(bottom = 20.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // Close icon placed above the top edge of the popup
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(x = 15.dp, y = (-23).dp)
            ) {
                // The Box's offset moves it 15dp right and 23dp up without changing the space it
                // takes in the Column. This 22dp icon, aligned to TopEnd, therefore overhangs the
                // card's top-right corner, while the content below still starts after the Box's
                // laid-out height.
                Image(
                    painter = painterResource(id = R.drawable.ic_round_x),
                    contentDescription = null,
                    modifier = Modifier
                        .size(22.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = rememberRipple(bounded = true),
                            onClick = onCancelButtonPressed
                        )
                        .align(Alignment.TopEnd),
                    colorFilter = ColorFilter.tint(Color.LightGray)
                )
            }

            // The caller's content is placed directly in this Column, so it gets the card's width
            // and the centered vertical arrangement.
            content()

            // The padding leaves 20dp above the line and 10dp below it, before the button row.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 10.dp)
                    .height(2.dp),
                color = colorResource(id = R.color.color_gray_ecedf3)
            )

            // With no weights, the Row measures the cancel button first at its own width. The ok
            // button's fillMaxWidth then takes the width that remains, so a longer cancel label
            // makes the ok button narrower.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
            ) {
                // The cancel label has a fixed 16sp semibold style, unlike the ok label.
                AlroliaSecondaryButton(
                    onButtonClick = onCancelButtonPressed,
                    border = BorderStroke(0.dp, Color.LightGray),
                    content = {
                        Text(
                            text = stringResource(id = cancelButtonText),
                            style = AppTypography.typography.body1.copy(
                                color = colorResource(id = R.color.black_333333),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center,
                                lineHeight = 22.sp
                            )
                        )
                    }
                )

                // The ok label gets a 5sp to 16sp size range and one ellipsized line to fit the
                // width the cancel button leaves.
                AlroliaPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onButtonClick = onOkButtonPressed,
                    elevation = 6.dp,
                    content = {
                        AutoSizeText(
                            text = stringResource(id = okButtonText),
                            fontSizeRange = FontSizeRange(5.sp, 16.sp),
                            color = colorResource(id = R.color.white),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.typography.h1.copy(fontWeight = FontWeight.ExtraBold)
                        )
                    }
                )
            }
        }
    }
}
