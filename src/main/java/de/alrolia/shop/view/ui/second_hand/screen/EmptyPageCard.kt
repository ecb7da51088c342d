/*
 * Shows a centered, rounded card telling the user that a list is empty. The title is always shown.
 * Below it there is either a gray-tinted picture supplied by the caller, or, when none is
 * supplied, a raised inner card with a fixed product picture and an optional button. The button's
 * label, end icon and click handler all come from the parameters, and a click is passed straight
 * to onButtonClick.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.common.MainColorButton

/**
 * buttonText defaults to a string resource, so the default is resolved during composition. A null
 * errorImageResId selects the inner-card branch. showButton and the button parameters only matter
 * in that branch, because the image branch never draws a button.
 */
@Composable
fun EmptyPageCard(
    title: String,
    buttonText: String = stringResource(id = R.string.sell_now),
    @DrawableRes buttonEndIcon: Int = R.drawable.ic_arrow_right_white,
    @DrawableRes errorImageResId: Int? = null,
    showButton: Boolean = true,
    onButtonClick: () -> Unit
) {
    // The Box takes all available space and centers the card. The outer card's 36dp side and 70dp
    // top and bottom padding keep it away from the screen edges, and its zero elevation leaves it
    // flat.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Card(
            modifier = Modifier
                .padding(horizontal = 36.dp, vertical = 70.dp),
            shape = RoundedCornerShape(8.dp),
            elevation = 0.dp,
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 30.dp, vertical = 30.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top)

            ) {
                // The column aligns children to the start and the Text is not stretched, so
                // TextAlign.Center only affects how wrapped lines line up within the text's own
                // width. A short one-line title still sits at the start edge.
                Text(
                    text = title,
                    style = AppTypography.smallTypography.copy(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                    ),
                    textAlign = TextAlign.Center,
                )
                // When the caller gives an image, it is tinted with BlendMode.SrcIn. Every opaque
                // pixel takes the gray color while keeping its alpha, so the picture becomes a
                // flat gray shape whatever its own colors. No button is drawn in this branch, so
                // onButtonClick is never called here.
                if (errorImageResId != null) {
                    Image(
                        painter = painterResource(errorImageResId),
                        contentDescription = "face",
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 138.dp)
                            .padding(bottom = 35.dp),
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.color_gray_e5e5e5), BlendMode.SrcIn)
                    )
                } else {
                    // The default branch uses an inner card with 10dp elevation so it stands out
                    // from the flat outer card.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        elevation = 10.dp,
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 30.dp, vertical = 20.dp)
                                .weight(1f),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Center

                        ) {
                            // heightIn reserves at least 138dp for the picture, and the 35dp
                            // bottom padding separates it from the button. The gray image branch
                            // uses the same sizing.
                            Image(
                                painter = painterResource(R.drawable.ic_my_products),
                                contentDescription = "shirt image",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = 138.dp)
                                    .padding(bottom = 35.dp),
                            )
                            // With showButton false, the inner card holds only the picture and
                            // nothing on this card can be clicked.
                            if (showButton) {
                                MainColorButton(
                                    Modifier.fillMaxWidth(),
                                    Modifier.padding(vertical = 12.dp),
                                    buttonText,
                                    AppTypography.buttonTypography.copy(fontWeight = FontWeight.Bold),
                                    endIconId = buttonEndIcon,
                                    onButtonCLick = onButtonClick,
                                )
                            }
                        }
                    }
                }

            }
        }
    }
}
