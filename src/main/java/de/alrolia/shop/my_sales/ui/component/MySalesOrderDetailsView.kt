/*
 * Builds the scrolling details screen for one sold order, and every user action goes out through
 * the callbacks it receives. The order is first passed to renderOrderBox together with those
 * callbacks. Two collapsible cards may follow. The first shows the shipping option with a carrier
 * logo, weight and dimensions, and appears only when the order has one. The second lists each
 * status history entry as a formatted time next to a translated status name, and appears only when
 * the history is not empty. No state is held here; the shipping expansion flag comes from the
 * caller, and toggling it is reported back with the order id.
 */
package de.alrolia.shop.my_sales.ui.component

import de.alrolia.shop.my_sales.ui.component.OrderBoxView as renderOrderBox
import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.model.utils.getCarrierLogoRes
import de.alrolia.shop.my_sales.ui.DisplayMySalesOrder
import de.alrolia.shop.my_sales.ui.MySalesDisplayProduct
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.common.ExpandableCard
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.util.Locale
import timber.log.Timber

/**
 * Has no state of its own. The screen is rebuilt from mySalesOrder and expandedShippingStates on
 * each recomposition, so the caller must hold the flag and update it when
 * setExpandedShippingDetails fires.
 */
@Composable
fun MySalesOrderDetailsView(
    mySalesOrder: DisplayMySalesOrder,
    padding: PaddingValues,
    onConfirmOrder: () -> Unit,
    onCancelOrder: () -> Unit,
    onDownloadClicked: () -> Unit,
    onConfirmOrderDp: (DisplayMySalesOrder) -> Unit,
    onDeleteProduct: (MySalesDisplayProduct) -> Unit,
    onShSupportEmailClicked: () -> Unit,
    expandedShippingStates: Boolean,
    setExpandedShippingDetails: (String) -> Unit
) {
    // A plain Int, turned into dp at each use. The 16 serves both as the gap between the column's
    // children and as the inner padding of both cards.
    val mediumPadding = 16
    // The padding from the caller is applied before verticalScroll, so it stays fixed around the
    // scrolling area rather than scrolling with the content.
    Column(
        modifier = Modifier
            .padding(padding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(mediumPadding.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Arguments are positional, so their order must match renderOrderBox's parameters. The
        // empty lambda fills one callback slot with a no-op. The last lambda ignores any input and
        // passes this order's orderId to setExpandedShippingDetails.
        renderOrderBox(
            mySalesOrder,
            true,
            onConfirmOrder,
            onCancelOrder,
            {},
            onDownloadClicked,
            onConfirmOrderDp,
            onDeleteProduct,
            onShSupportEmailClicked,
            expandedShippingStates,
            { setExpandedShippingDetails(mySalesOrder.orderId) }
        )

        // A null shippingOption skips the whole shipping card; the next card then follows
        // directly, with only the 16 dp spacing between them.
        mySalesOrder.shippingOption?.let {
            ExpandableCard(
                content = {
                    Spacer(modifier = Modifier.height(mediumPadding.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = mediumPadding.dp, end = 8.dp, bottom = mediumPadding.dp)
                    ) {
                        // When getCarrierLogoRes returns null, neither the logo nor the spacer
                        // after it is drawn, so the text column starts at the row's left padding.
                        it.carrierName.getCarrierLogoRes()?.let { logoRes ->
                            if (logoRes == R.drawable.hermes) {
                                // Only the hermes logo gets the grey 1 dp rounded border plus
                                // inner padding. Every other logo goes to the else branch and is
                                // drawn bare at the same size.
                                Image(
                                    painter = painterResource(id = logoRes),
                                    contentDescription = "carrier Image",
                                    modifier = Modifier
                                        .border(
                                            BorderStroke(1.dp, colorResource(R.color.color_gray_bfbfbf)),
                                            RoundedCornerShape(4.dp)
                                        )
                                        .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)
                                        .size(52.dp)
                                        .height(32.dp)
                                )
                            } else {
                                Image(
                                    painter = painterResource(id = logoRes),
                                    contentDescription = "carrier Image",
                                    modifier = Modifier.size(52.dp).height(32.dp)
                                )
                            }
                            // This 8 dp gap belongs to the logo branch, so it exists only when a
                            // logo was drawn.
                            Spacer(modifier = Modifier.width(8.dp))
                        }

                        // Both texts sit in one column to the right of the logo, centred
                        // vertically within the row.
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Both labelled strings are built the same way: a bold label from a
                            // string resource with ": " appended, followed by the raw value. The
                            // value carries no span style of its own, so it takes the Medium
                            // weight set on the Text.
                            val dimensionsText = buildAnnotatedString {
                                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append(stringResource(R.string.product_details_dimensions) + ": ")
                                }
                                append(it.size)
                            }
                            val weightText = buildAnnotatedString {
                                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append(stringResource(R.string.weight) + ": ")
                                }
                                append(it.weight)
                            }
                            // Weight is placed above dimensions, even though the dimensions string
                            // is built first.
                            Text(
                                modifier = Modifier.padding(bottom = 2.dp),
                                text = weightText,
                                style = AppTypography.typography.h2.copy(
                                    color = colorResource(R.color.black_333333),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            )
                            Text(
                                modifier = Modifier.padding(bottom = 2.dp),
                                text = dimensionsText,
                                style = AppTypography.typography.h2.copy(
                                    color = colorResource(R.color.black_333333),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            )
                        }
                    }
                },
                titleText = R.string.order_shipping_details,
            )
        }

        // An empty history hides this card entirely rather than showing an empty list.
        if (mySalesOrder.statusHistory.isNotEmpty()) {
            ExpandableCard(
                content = {
                    Spacer(modifier = Modifier.height(mediumPadding.dp))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Entries are drawn in the order the list already has, with no sorting
                        // here. Each entry becomes one row.
                        mySalesOrder.statusHistory.forEach {
                            // The alias is compared with lowercase literals, so a match needs an
                            // exact lowercase alias. Any other value, including an uppercase
                            // "OPEN", falls to the else branch and leaves the status cell blank
                            // while the time still shows.
                            val statusHistoryTitle = when (it.state.alias) {
                                "OPEN".lowercase() -> stringResource(R.string.my_sales_pending)
                                "PLACED".lowercase() -> stringResource(R.string.my_sales_not_paid)
                                "NOSHIP".lowercase() -> stringResource(R.string.my_sales_no_ship)
                                "CANCELLED".lowercase() -> stringResource(R.string.my_sales_cancelled)
                                "CONFIRMED".lowercase() -> stringResource(R.string.my_sales_confirmed)
                                "COMPLETED".lowercase() -> stringResource(R.string.my_sales_completed)
                                "SENT".lowercase() -> stringResource(R.string.my_sales_sent)
                                "DELIVERED".lowercase() -> stringResource(R.string.my_sales_deliver)
                                "CLAIMED".lowercase() -> stringResource(R.string.my_sales_claimed)
                                "UNKNOWN".lowercase() -> stringResource(R.string.my_sales_unknown)
                                else -> ""
                            }
                            Row(
                                verticalAlignment = Alignment.Top,
                            ) {
                                // java.time is only available from API 26, older devices use SimpleDateFormat
                                val parsedTime = try {
                                    // Both branches expect an ISO-8601 string with an offset. The
                                    // second reads only the leading "yyyy-MM-dd'T'HH:mm:ss" part
                                    // and ignores the rest. A string in another shape throws and
                                    // ends up in the catch below.
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        // The string's own offset is kept and not converted to the
                                        // device zone. For example, 14:05 with offset +02:00 is
                                        // shown as 14:05.
                                        OffsetDateTime.parse(it.createdTime).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"))
                                    } else {
                                        // The parse and the format below both use the device's
                                        // default zone, so the time shown is the wall-clock time
                                        // written in the string, not shifted. When parse gives no
                                        // date, the elvis yields an empty time.
                                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                                            .parse(it.createdTime)
                                            ?.let { date ->
                                                SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(date)
                                            } ?: ""
                                    }
                                } catch (e: Exception) {
                                    // The tag applies only to the next log call, so it must stay
                                    // directly before Timber.e. Any failure is logged and the row
                                    // then shows an empty time with the status still beside it.
                                    Timber.tag("SimpleDateFormatUtils")
                                    Timber.e(e)
                                    ""
                                }
                                // With weights 0.45 and 1, the time gets about 31% of the row
                                // width left after padding and the status gets about 69%. Every
                                // row therefore lines its time and status columns up the same way.
                                Text(
                                    text = parsedTime,
                                    color = colorResource(R.color.black_333333),
                                    modifier = Modifier
                                        .padding(start = mediumPadding.dp, end = mediumPadding.dp, bottom = 4.dp)
                                        .weight(0.45f),
                                    style = AppTypography.typography.h2.copy(fontWeight = FontWeight.Bold)
                                )

                                Text(
                                    text = statusHistoryTitle,
                                    color = colorResource(R.color.black_333333),
                                    modifier = Modifier
                                        .padding(end = mediumPadding.dp, bottom = 4.dp)
                                        .weight(1f),
                                    style = AppTypography.typography.h2.copy(fontWeight = FontWeight.Normal)
                                )
                            }
                        }
                    }
                },
                titleText = R.string.status_history
            )
        }

        // Because of the column's 16 dp spacedBy gap, this spacer leaves 32 dp below the last card
        // at the end of the scroll.
        Spacer(modifier = Modifier.height(mediumPadding.dp))
    }
}
