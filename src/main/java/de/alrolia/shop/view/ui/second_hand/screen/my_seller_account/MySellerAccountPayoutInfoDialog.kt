/*
 * Shows a modal with payout information: a close icon, the text from PayoutDialogTextComponent and
 * an OK button. The close icon, the OK button and any dismiss request all call onCancelPressed; a
 * link tapped in the text goes to onLinkPressed first and then to onCancelPressed. Default
 * DialogProperties apply, so the platform's default dialog width is kept.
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import de.alrolia.shop.view.ui.common.AlroliaPrimaryButton as ButtonPrimary

/**
 * Same white text and FontWeight.ExtraBold override as letsStartButtonLambda and addFirstProductLambda;
 * only the label differs.
 */
val closeButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.close),
        style = AppTypography.typography.dialogButtonTextStyle.copy(
            color = colorResource(id = R.color.white),
            fontWeight = FontWeight.ExtraBold,
        ),
    )
}

/**
 * Composable building info dialog about payout for seller.
 *
 * Pressing a link in the text also closes the dialog.
 */
@Composable
fun MySellerAccountPayoutInfoDialog(
    onCancelPressed: () -> Unit,
    onLinkPressed: (String) -> Unit,
) {
    // With default properties, back press and outside taps also end in onCancelPressed.
    Dialog(onDismissRequest = { onCancelPressed() }) {
        Surface(modifier = Modifier.padding(16.dp)) {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Arrangement.End puts the close icon at the right of the top row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.x_image),
                        contentDescription = "",
                        modifier = Modifier
                            .clickable { onCancelPressed() }
                            .size(20.dp),
                        tint = colorResource(id = R.color.gray_777777),
                    )
                }

                // The link is forwarded before onCancelPressed runs, so a caller that removes the
                // dialog in onCancelPressed has already received it.
                PayoutDialogTextComponent(onLinkClicked = {
                    onLinkPressed(it)
                    onCancelPressed()
                })

                // ButtonPrimary is AlroliaPrimaryButton under an import alias; the positional
                // arguments are modifier, click, corner radius 4f and height 40f, and the click
                // only closes the dialog.
                ButtonPrimary(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 8.dp),
                    onCancelPressed,
                    4f,
                    40f
                ) {
                    // Horizontal padding gives the short OK label room inside the button.
                    Text(
                        text = stringResource(id = R.string.Ok),
                        modifier = Modifier.padding(horizontal = 8.dp),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
