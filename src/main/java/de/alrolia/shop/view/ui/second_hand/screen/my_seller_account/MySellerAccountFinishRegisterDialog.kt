/*
 * Shows a full-width modal after seller registration succeeds: a close icon, a success heading, a
 * banner, two lines of text and one primary button. The icon and any dismiss request call
 * onCancelPressed, while the button calls onStartPressed. The dialog keeps no state, so the caller
 * decides when to stop composing it.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import de.alrolia.shop.view.ui.common.AlroliaPrimaryButton

/**
 * copy keeps dialogButtonTextStyle but replaces its color with white and its weight with
 * FontWeight.ExtraBold. The RowScope receiver fits a Button content slot.
 */
val addFirstProductLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.add_your_first_product),
        style = AppTypography.typography.dialogButtonTextStyle.copy(
            color = colorResource(id = R.color.white),
            fontWeight = FontWeight.ExtraBold,
        ),
    )
}

@Composable
fun MySellerAccountFinishRegisterDialog(onCancelPressed: () -> Unit, onStartPressed: () -> Unit) {
    // usePlatformDefaultWidth = false lifts the platform's dialog width limit, so the Surface's
    // 16dp padding sets the gap to the screen edges; back press and outside taps still reach
    // onDismissRequest because the other properties keep their defaults.
    Dialog(
        onDismissRequest = onCancelPressed,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier = Modifier
                .padding(16.dp),
        ) {
            // White background on the Column inside the Surface, then 16dp padding keeps the
            // content off the card's edges.
            Column(
                modifier = Modifier
                    .background(color = Color.White)
                    .padding(16.dp),
            ) {
                // With Arrangement.Center the close icon sits in the middle of the top row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Tapping runs the same onCancelPressed as a dismiss request, so both ways of
                    // closing behave alike.
                    Icon(
                        painter = painterResource(id = R.drawable.x_image),
                        contentDescription = "",
                        modifier = Modifier
                            .clickable(onClick = onCancelPressed)
                            .size(20.dp),
                        tint = colorResource(id = R.color.gray_777777)
                    )
                }
                // align centers the text block in the Column, while textAlign in the style centers
                // its wrapped lines.
                Text(
                    text = stringResource(id = R.string.your_registration_was_successful),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 16.dp),
                    style = AppTypography.typography.a.copy(
                        fontSize = 16.sp,
                        color = colorResource(id = R.color.black_333333),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
                // Fit with fillMaxWidth scales the banner to the card's width at its own aspect
                // ratio, without cropping.
                Image(
                    painter = painterResource(R.drawable.second_hand_welcome_banner),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 16.dp),
                    contentScale = ContentScale.Fit
                )
                Text(
                    text = stringResource(id = R.string.make_room_in_your_closet),
                    modifier = Modifier
                        .padding(bottom = 16.dp),
                    style = AppTypography.typography.b.copy(
                        color = colorResource(id = R.color.black_333333)
                    )
                )
                Text(
                    text = stringResource(id = R.string.free_fast_easy_secure),
                    modifier = Modifier
                        .padding(bottom = 16.dp),
                    style = AppTypography.typography.b.copy(
                        color = colorResource(id = R.color.black_333333),
                        fontWeight = FontWeight.Bold
                    )
                )
                // These arguments are positional, so their order must match the parameter order of
                // AlroliaPrimaryButton.
                AlroliaPrimaryButton(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    onStartPressed,
                    4f,
                    40f,
                ) {
                    // Label for the 40-high primary button with a 4f corner radius; no style is
                    // passed, so it takes whatever text style the button's content slot provides.
                    Text(text = stringResource(R.string.my_seller_account_add_first_ad_button))
                }
            }
        }
    }
}
