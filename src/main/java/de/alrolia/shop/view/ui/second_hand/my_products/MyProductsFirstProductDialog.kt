/*
 * Shows a modal that congratulates the user on a first posted second-hand product and offers two
 * next steps. The composable holds no state of its own. A Compose Dialog stays on screen as long
 * as it is composed, so the caller must stop composing it from inside its callbacks. Back press,
 * an outside tap, the close icon and the outlined button all run onSeeListingPressed. Only the
 * filled button runs onAddProductPressed.
 */
package de.alrolia.shop.view.ui.second_hand.my_products

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.typography as Typography
import de.alrolia.shop.view.ui.common.AlroliaPrimaryButton
import de.alrolia.shop.view.ui.common.AlroliaSecondaryButton

@Composable
fun MyProductsFirstProductDialog(onSeeListingPressed: () -> Unit, onAddProductPressed: () -> Unit) {
    // Dismissing the dialog counts as choosing to see the listing, so no path closes it without
    // running a callback. Turning off the platform default width lets the card grow wider than the
    // standard dialog width, limited only by the card's own padding.
    Dialog(onDismissRequest = { onSeeListingPressed() }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // This padding sits outside the card and keeps 16dp of margin to the screen edges, because
        // the platform width limit is off.
        Card(modifier = Modifier.padding(16.dp)) {
            Column(modifier = Modifier
                .background(Color.White)
                .padding(16.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                // Putting the close icon in a full-width row with End arrangement pushes it to the
                // top-right corner while the rest of the column stays start-aligned.
                Row(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
                    // The clickable area is the icon's 20dp size. Tapping it acts like a dismiss
                    // and calls onSeeListingPressed.
                    Icon(painterResource(id = R.drawable.x_image), "", tint = colorResource(id = R.color.gray_777777), modifier = Modifier
                        .clickable(onClick = { onSeeListingPressed() })
                        .size(20.dp))
                }
                // The column aligns children to Start, so this per-child align centres only this
                // heading.
                Text(
                    text = stringResource(id = R.string.congrats),
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = 2.dp),
                    style = Typography.body1.copy(
                        color = colorResource(id = R.color.black_333333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
                // Besides being centred as a block, TextAlign.Center also centres each wrapped
                // line, which matters for this longer sentence.
                Text(
                    text = stringResource(id = R.string.you_posted_first_second_hand_product),
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = 16.dp),
                    style = Typography.body1.copy(
                        color = colorResource(id = R.color.black_333333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                )
                // This text has no alignment override, so it stays start-aligned and
                // left-justified under the two centred headings.
                Text(
                    text = stringResource(id = R.string.your_ad_will_be_reviewed),
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = Typography.body2.copy(
                        color = colorResource(id = R.color.black_333333),
                        fontSize = 16.sp
                    )
                )
                // The button's corner radius and height are passed as plain floats, in whatever
                // unit AlroliaPrimaryButton applies to them.
                AlroliaPrimaryButton(
                    onButtonClick = onAddProductPressed,
                    cornerRadius = 4f,
                    buttonHeight = 40f,
                    content = {
                        Text(
                            text = stringResource(id = R.string.add_another_product)
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp)
                )
                // This button takes its corners as a Shape of 4dp rather than a float radius, and
                // draws a 1dp border in the same colour as its label text.
                AlroliaSecondaryButton(content = {
                    Text(
                        text = stringResource(id = R.string.see_your_listing),
                        color = colorResource(id = R.color.main)
                    )
                }, onButtonClick = onSeeListingPressed,
                    modifier = Modifier.fillMaxWidth(),
                    buttonHeight = 40f,
                    shape = RoundedCornerShape(4.dp),
                    border = BorderStroke(1.dp, colorResource(id = R.color.main)))
            }
        }
    }
}
