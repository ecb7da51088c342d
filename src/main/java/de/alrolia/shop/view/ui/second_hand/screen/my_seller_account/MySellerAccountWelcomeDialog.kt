/*
 * Shows the full-width welcome modal for the second hand area: a close icon, a heading, a banner,
 * three text blocks, a primary start button and a secondary later button. onStartPressed is
 * reached only through the primary button, while the close icon, the secondary button and any
 * dismiss request call onCancelPressed. The dialog holds no state, so showing and hiding it is up
 * to the caller. The buttons here use named arguments, which also show the meaning of the
 * positional calls in the other dialogs.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import de.alrolia.shop.view.ui.common.AlroliaPrimaryButton
import de.alrolia.shop.view.ui.common.AlroliaSecondaryButton

/**
 * White text with FontWeight.ExtraBold, replacing the color and weight of dialogButtonTextStyle.
 */
val letsStartButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.lets_start),
        style = AppTypography.typography.dialogButtonTextStyle.copy(
            color = colorResource(id = R.color.white),
            fontWeight = FontWeight.ExtraBold,
        ),
    )
}

/**
 * Same style as letsStartButtonLambda except that the text color is R.color.main instead of white.
 */
val closeSecondaryButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.close),
        style = AppTypography.typography.dialogButtonTextStyle.copy(
            color = colorResource(id = R.color.main),
            fontWeight = FontWeight.ExtraBold,
        ),
    )
}

@Composable
fun MySellerAccountWelcomeDialog(onCancelPressed: () -> Unit, onStartPressed: () -> Unit) {

    // usePlatformDefaultWidth = false drops the platform width limit; the Surface's 16dp padding
    // then sets the gap to the screen edges, and back press and outside taps still dismiss.
    Dialog(
        onDismissRequest = { onCancelPressed() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(modifier = Modifier.padding(16.dp)) {
            // Start alignment leaves the text blocks flush left; the heading and banner override
            // it with their own align modifiers.
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Arrangement.Start puts the close icon at the left, where the payout info dialog
                // puts it at the right.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.x_image),
                        contentDescription = "",
                        modifier = Modifier
                            .clickable(
                                onClick = { onCancelPressed() }
                            )
                            .size(20.dp),
                        tint = colorResource(R.color.gray_777777)
                    )
                }

                // align centers the heading block and textAlign centers its wrapped lines; the
                // copy replaces h5's color, size and weight.
                Text(
                    text = stringResource(R.string.welcome_to_alrolia_second_hand),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 16.dp),
                    style = AppTypography.typography.h5.copy(
                        color = colorResource(R.color.black_333333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )

                // FillWidth scales the banner to the full width and lets its height follow the
                // image's aspect ratio.
                Image(
                    painter = painterResource(R.drawable.second_hand_welcome_banner),
                    contentDescription = "",
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 16.dp),
                    contentScale = ContentScale.FillWidth
                )

                // Body text in body1 with only the color replaced; the bold line below differs
                // only in weight.
                Text(
                    text = stringResource(R.string.resell_alrolia_products),
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = AppTypography.typography.body1.copy(
                        color = colorResource(R.color.black_333333)
                    )
                )

                Text(
                    text = stringResource(R.string.free_fast_easy_secure),
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = AppTypography.typography.body1.copy(
                        color = colorResource(R.color.black_333333),
                        fontWeight = FontWeight.Bold
                    )
                )

                Text(
                    text = stringResource(R.string.before_start_selling),
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = AppTypography.typography.body1.copy(
                        color = colorResource(R.color.black_333333)
                    )
                )

                // Named arguments: a 4f corner radius and 40f height, the same as the payout info
                // dialog's OK button.
                AlroliaPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    onButtonClick = onStartPressed,
                    cornerRadius = 4f,
                    buttonHeight = 40f
                ) {
                    // The label color is set explicitly on body1, so it does not depend on the
                    // button's content color.
                    Text(
                        text = stringResource(R.string.button_lets_start_text),
                        style = AppTypography.typography.body1.copy(
                            color = colorResource(id = R.color.white_ffffff)
                        )
                    )
                }
                // RoundedCornerShape(4.dp) matches the primary button's 4f corner radius, and a
                // 1dp main-colored border outlines it; both buttons are 40 high.
                AlroliaSecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onButtonClick = onCancelPressed,
                    buttonHeight = 40f,
                    shape = RoundedCornerShape(4.dp),
                    border = BorderStroke(1.dp, colorResource(R.color.main))
                ) {
                    // Dark gray label on the outlined button, where the filled primary button
                    // above uses white.
                    Text(
                        text = stringResource(R.string.button_maybe_later_text),
                        style = AppTypography.typography.body1.copy(
                            color = colorResource(id = R.color.black_333333)
                        )
                    )
                }
            }
        }
    }
}
