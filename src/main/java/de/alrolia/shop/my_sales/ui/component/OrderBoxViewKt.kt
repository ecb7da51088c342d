/*
 * Renders one seller order as an elevated card and picks the seller's actions from the order's
 * status and shipping data. OrderBoxView stacks the header, a status banner with the deadline line
 * from OrderBoxExpirationComponent, item rows that can be expanded, the total, the
 * status-dependent buttons, the QR/shipping section and the DP form button. Its only local state
 * is how many items are visible. Every action goes out through callbacks, and the shipping-details
 * expansion flag is owned by the caller.
 */
package de.alrolia.shop.my_sales.ui.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.model.response.my_sales.OrderState
import de.alrolia.shop.my_sales.ui.DisplayMySalesOrder
import de.alrolia.shop.my_sales.ui.MySalesDisplayProduct
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.common.AlroliaPrimaryButton
import de.alrolia.shop.view.ui.common.AlroliaSecondaryButton
import androidx.compose.foundation.layout.RowScope

/**
 * isDetailsScreen goes to the header and also gates the cancel button. expandedShippingDetails and
 * its setter are not stored here but passed straight to OrderBoxQRComponent. onCancelOrder
 * defaults to a no-op, so callers that never set isDetailsScreen can leave it out.
 */
@Composable
fun OrderBoxView(
    displayMySalesOrder: DisplayMySalesOrder,
    isDetailsScreen: Boolean,
    onConfirmOrder: () -> Unit,
    onCancelOrder: () -> Unit = {},
    onOpenDetails: () -> Unit,
    onDownloadClicked: () -> Unit,
    onConfirmOrderDp: (DisplayMySalesOrder) -> Unit,
    onDeleteProduct: (MySalesDisplayProduct) -> Unit,
    onShSupportEmailClicked: () -> Unit,
    expandedShippingDetails: Boolean = false,
    setExpandedShippingDetails: () -> Unit = { },
) {
    // This when expression has no else branch, so it must cover every OrderState value, and adding
    // a new state will not compile until it gets a label here. Note that PLACED maps to
    // my_sales_not_paid and OPEN maps to my_sales_pending.
    val statusText = when (displayMySalesOrder.orderStatus) {
        OrderState.OPEN -> stringResource(R.string.my_sales_pending)
        OrderState.CONFIRMED -> stringResource(R.string.my_sales_confirmed)
        OrderState.CLAIMED -> stringResource(R.string.my_sales_claimed)
        OrderState.SENT -> stringResource(R.string.my_sales_sent)
        OrderState.DELIVERED -> stringResource(R.string.my_sales_deliver)
        OrderState.CANCELLED -> stringResource(R.string.my_sales_cancelled)
        OrderState.COMPLETED -> stringResource(R.string.my_sales_completed)
        OrderState.NOSHIP -> stringResource(R.string.my_sales_no_ship)
        OrderState.PLACED -> stringResource(R.string.my_sales_not_paid)
        OrderState.UNKNOWN -> stringResource(R.string.my_sales_unknown)
    }

    // DELIVERED and COMPLETED share main_e0f2d1, and CANCELLED uses the red color at 20% alpha.
    // Every other state, including OPEN and UNKNOWN, gets color_cream.
    val statusColor = when (displayMySalesOrder.orderStatus) {
        OrderState.DELIVERED -> colorResource(id = R.color.main_e0f2d1)
        OrderState.CANCELLED -> colorResource(id = R.color.color_red_c10707).copy(alpha = 0.2f)
        OrderState.COMPLETED -> colorResource(id = R.color.main_e0f2d1)
        else -> colorResource(id = R.color.color_cream)
    }

    // remember has no key, so this count is computed once when the card enters composition and is
    // kept across recompositions even if displayMySalesOrder changes.
    val (showedItems, setShowedItems) = remember {
        // The count starts at min(size, 2): an order with 5 items shows 2, an order with 1 item
        // shows 1, and an empty order shows 0.
        mutableStateOf(displayMySalesOrder.orderItems.size.coerceAtMost(2))
    }

    // Padding comes before clip, so the 16 dp margin stays outside the rounded corners and the
    // white background is clipped to them. animateContentSize animates the height change when more
    // items are revealed.
    Surface(
        modifier = Modifier
            .padding(16.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(id = R.color.white))
            .animateContentSize(),
        elevation = 4.dp
    ) {
        // spacedBy puts 16 dp only between children that are actually emitted, so a button that is
        // skipped leaves no gap.
        Column(
            modifier = Modifier.padding(vertical = 12.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            HeaderOrderBox(displayMySalesOrder, isDetailsScreen, onOpenDetails)
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(statusColor)
                        .padding(4.dp),
                    text = statusText,
                    color = colorResource(id = R.color.black_333333),
                    style = AppTypography.typography.body1.copy(fontWeight = FontWeight.Normal),
                    textAlign = TextAlign.Center
                )
                OrderBoxExpirationComponent(displayMySalesOrder)
            }
            // Only indices below showedItems are emitted. With 5 items and showedItems of 2, items
            // 0 and 1 render and items 2 to 4 are skipped.
            displayMySalesOrder.orderItems.forEachIndexed { index, item ->
                if (index < showedItems) {
                    OrderBoxItem(item, false) {
                        // orderItems[index] is the same element as item in this loop pass, so the
                        // product that gets reported is the row that was tapped.
                        onDeleteProduct(displayMySalesOrder.orderItems[index])
                    }
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp)
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.padding(end = 4.dp),
                    text = stringResource(R.string.total),
                    color = colorResource(id = R.color.black_333333),
                    style = AppTypography.typography.body1.copy(fontWeight = FontWeight.Bold),
                )
                Text(
                    modifier = Modifier.padding(end = 4.dp),
                    text = displayMySalesOrder.totalPrice,
                    color = colorResource(id = R.color.black_333333),
                    style = AppTypography.typography.body1.copy(fontWeight = FontWeight.Normal),
                )
            }
            if (displayMySalesOrder.orderItems.size > 2 && displayMySalesOrder.orderItems.size > showedItems) {
                // A click sets the count to size - 2 + showedItems. From the starting value of 2
                // this equals size, so a 5-item order goes from 2 to 5 visible items and the
                // button then disappears.
                AlroliaSecondaryButton(
                    onButtonClick = {
                        setShowedItems(displayMySalesOrder.orderItems.size - 2 + showedItems)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                ) {
                    // The number of hidden items, size - 2, is used both to pick the plural form
                    // and as the format argument. For 5 items that gives 3.
                    Text(
                        text = pluralStringResource(
                            id = R.plurals.see_more_items,
                            count = (displayMySalesOrder.orderItems.size - 2),
                            displayMySalesOrder.orderItems.size - 2
                        ),
                        color = colorResource(R.color.black_333333),
                        style = AppTypography.typography.body1.copy(fontWeight = FontWeight.Normal),
                    )
                }
            }

            if (displayMySalesOrder.orderStatus == OrderState.OPEN) {
                AlroliaPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    onButtonClick = onConfirmOrder,
                ) {
                    // The item count picks the plural form and is the first format argument, and
                    // totalPrice is the second argument.
                    Text(
                        text = pluralStringResource(
                            id = R.plurals.confirm_order_items,
                            count = displayMySalesOrder.orderItems.size,
                            displayMySalesOrder.orderItems.size,
                            displayMySalesOrder.totalPrice
                        ),
                        color = colorResource(R.color.white),
                        style = AppTypography.typography.body1.copy(fontWeight = FontWeight.Normal),
                    )
                }
                // Cancelling is offered only on the details screen. In the list, an OPEN card
                // shows only the confirm button.
                if (isDetailsScreen) {
                    AlroliaSecondaryButton(
                        onButtonClick = onCancelOrder,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.order_confirmation_screen_cancel_order),
                            color = colorResource(R.color.black_333333),
                            style = TextStyle(fontWeight = FontWeight.Normal),
                        )
                    }
                }
            }

            // This section is called for every status and receives the caller's expansion flag,
            // its setter, the download handler and the support e-mail handler.
            OrderBoxQRComponent(
                displayMySalesOrder,
                expandedShippingDetails,
                setExpandedShippingDetails,
                onDownloadClicked,
                onShSupportEmailClicked
            )

            // The button needs all three conditions: isDP() must return true, and a null
            // shippingOption fails the == true check; the status must be CONFIRMED; and
            // sellerSendRequest must be non-null.
            if (displayMySalesOrder.shippingOption?.isDP() == true &&
                displayMySalesOrder.orderStatus == OrderState.CONFIRMED &&
                displayMySalesOrder.sellerSendRequest != null
            ) {
                // After the null check, sellerSendRequest is smart-cast to Boolean. Once it is
                // true the button stays visible but is disabled, and a click passes the whole
                // order to onConfirmOrderDp.
                AlroliaPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    onButtonClick = {
                        onConfirmOrderDp(displayMySalesOrder)
                    },
                    enabled = !displayMySalesOrder.sellerSendRequest
                ) {
                    Text(
                        text = stringResource(R.string.fill_dhl_form),
                        color = colorResource(R.color.white),
                        style = TextStyle(fontWeight = FontWeight.Normal),
                    )
                }
            }
        }
    }
}

/**
 * The two conditions need different statuses, CONFIRMED for the shipping deadline and OPEN for the
 * order expiry, so at most one line is ever shown.
 */
@Composable
fun OrderBoxExpirationComponent(displayMySalesOrder: DisplayMySalesOrder){
    if(displayMySalesOrder.orderStatus == OrderState.CONFIRMED && !displayMySalesOrder.isSendingTimeExpired){
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.shipping_expire_at),
                color = colorResource(id = R.color.black_333333),
                style = AppTypography.typography.body1.copy(
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp
                ),
                textAlign = TextAlign.Center
            )
            // The leading space separates the value from the bold label before it in the same Row.
            // sendingTime is printed through its string form with no formatting here.
            Text(
                text = " ${displayMySalesOrder.sendingTime}",
                color = colorResource(id = R.color.black_333333),
                style = AppTypography.typography.body1.copy(
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp
                ),
                textAlign = TextAlign.Center
            )
        }
    }

    // An open order shows its expiration date only while isExpired is false.
    if(displayMySalesOrder.orderStatus == OrderState.OPEN && !displayMySalesOrder.isExpired){
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.expire_at),
                color = colorResource(id = R.color.black_333333),
                style = AppTypography.typography.body1.copy(
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp
                ),
                textAlign = TextAlign.Center
            )
            Text(
                text = " ${displayMySalesOrder.expirationDate}",
                color = colorResource(id = R.color.black_333333),
                style = AppTypography.typography.body1.copy(
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * These top-level aliases point at the cancel-order and confirm-shipment row bodies held in their
 * own objects.
 */
@Suppress("ktlint:standard:property-naming")
val orderBoxViewLambda1: @Composable RowScope.() -> Unit = OrderBoxViewLambda1.lambda1Of2

@Suppress("ktlint:standard:property-naming")
val orderBoxViewLambda2: @Composable RowScope.() -> Unit = OrderBoxViewLambda2.lambda2Of2
