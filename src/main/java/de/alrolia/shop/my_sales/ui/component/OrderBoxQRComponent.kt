/*
 * Shows a collapsible shipping-details card for a sale, and only when the order is CONFIRMED and
 * has a label bitmap; otherwise nothing is drawn. Inside the card the shipping option picks the
 * content: none shows just the label image, an option whose isDP() is true gets address-based
 * details with download and buy-stamp actions, and any other option shows the label through
 * HermesShippingDetailsComponent. Expansion state and all click handling stay with the caller.
 */
package de.alrolia.shop.my_sales.ui.component

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.model.response.my_sales.OrderState
import de.alrolia.shop.my_sales.ui.DisplayMySalesOrder
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.common.ExpandableCard

/**
 * With the default arguments the card stays collapsed and taps do nothing, so callers must pass
 * both expansion arguments for it to open.
 */
@Composable
fun OrderBoxQRComponent(
    displayMySalesOrder: DisplayMySalesOrder,
    expandedShippingDetails: Boolean = false,
    setExpandedShippingDetails: () -> Unit = {},
    onDownloadClicked: () -> Unit,
    onShSupportEmailClicked: () -> Unit,
) {
    // The URI handler and stamp URL are read here in composable scope because the buy-stamp lambda
    // later runs outside composition, where neither can be read.
    val uriHandler = LocalUriHandler.current
    val buyStampUrl = stringResource(R.string.dp_buy_stamp_url)

    // Both conditions must hold; a confirmed order without a label, or a labelled order in another
    // state, renders nothing.
    if (displayMySalesOrder.orderStatus == OrderState.CONFIRMED && displayMySalesOrder.labelImage != null) {
        ExpandableCard(
            icon = null,
            expanded = expandedShippingDetails,
            setExpanded = setExpandedShippingDetails,
            titleText = R.string.shipping_details
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            ) {
                val shippingOption = displayMySalesOrder.shippingOption
                // labelImage cannot be null here because the condition above already checked it.
                val label: Bitmap = displayMySalesOrder.labelImage
                // With no shipping option only the 300 dp label image is shown, with no support
                // section.
                if (shippingOption == null) {
                    Image(
                        bitmap = label.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.size(300.dp)
                    )
                } else {
                    if (shippingOption.isDP()) {
                        // A null option name is passed on as an empty string.
                        renderShippingDetails(
                            shippingAddress = displayMySalesOrder.shippingAddress,
                            shippingType = shippingOption.name.orEmpty(),
                            onDownloadClicked = onDownloadClicked,
                            onBuyStampClicked = { uriHandler.openUri(buyStampUrl) }
                        )
                    } else {
                        // The download callback is reused as the save action, so both branches
                        // report saving through onDownloadClicked.
                        HermesShippingDetailsComponent(
                            bitmapImage = label.asImageBitmap(),
                            onSaveQRImage = onDownloadClicked
                        )
                    }

                    // This support heading appears in both option branches but not in the
                    // no-option case.
                    Text(
                        text = stringResource(R.string.further_support),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 28.dp),
                        style = AppTypography.b.copy(
                            color = colorResource(id = R.color.black_333333),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Start
                        ),
                    )
                    // Tapping the email text only calls onShSupportEmailClicked; opening a mail
                    // client is left to the caller.
                    Text(
                        text = stringResource(R.string.sh_support_email),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onShSupportEmailClicked() },
                        style = AppTypography.b.copy(
                            color = colorResource(id = R.color.black_333333),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.ExtraBold,
                            textAlign = TextAlign.Start
                        ),
                    )
                }
            }
        }
    }
}
