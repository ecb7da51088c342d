/*
 * Renders the header of one sales order: optional warning and info boxes, then a row with the
 * order number and date. In a list it also shows a chevron. The isDetailsScreen flag picks the
 * mode. In list mode the whole row is clickable, the chevron is shown, and orders with several
 * items get an info box. In details mode all three are left out. The same onOpenDetails callback
 * serves both the info box and the row click. The composable has no container of its own, so its
 * children are emitted straight into the caller's layout.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.alrolia.shop.my_sales.ui.component

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import de.alrolia.shop.model.response.my_sales.OrderState
import de.alrolia.shop.my_sales.ui.DisplayMySalesOrder
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun HeaderOrderBox(
    displayMySalesOrder: DisplayMySalesOrder,
    isDetailsScreen: Boolean,
    onOpenDetails: () -> Unit
) {

    // A null shippingOption makes the comparison false, so no warning is shown. The warning needs
    // both the DP shipping option and CONFIRMED status; a DP order in any other state gets none.
    if (displayMySalesOrder.shippingOption?.isDP() == true) {
        if (displayMySalesOrder.orderStatus == OrderState.CONFIRMED) {
            WarningBoxMySales()
        }
    }
    // For example, an order with 2 items in the list shows the info box, while a 1-item order, or
    // any order on the details screen, does not.
    if (displayMySalesOrder.orderItems.size > 1 && !isDetailsScreen) {
        InfoBoxMySales(onOpenDetails)
    }

    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = 12.dp,
            end = 12.dp,
        )
        .then(
            other = if (!isDetailsScreen) {
                // In list mode the whole padded row becomes clickable with a bounded ripple. The
                // remembered interaction source keeps one instance across recompositions. In
                // details mode a plain Modifier is passed, so then() adds nothing.
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = true),
                    onClick = onOpenDetails
                )
            } else Modifier
        )

    ) {
        Column(
            modifier = Modifier
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // Each line pairs a label in normal weight with its value in extra bold. The order
                // number and date are shown exactly as the display model provides them.
                val orderNumberText =
                    stringResource(R.string.sales_order_number)

                Text(
                    text = orderNumberText,
                    color = colorResource(R.color.black_333333),
                    style = AppTypography.b.copy(fontWeight = FontWeight.Normal)
                )
                Text(
                    text = displayMySalesOrder.orderId,
                    color = colorResource(R.color.black_333333),
                    style = AppTypography.b.copy(fontWeight = FontWeight.ExtraBold)
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(3.dp)
            ) {
                val dateOfOrderText =
                    stringResource(R.string.sales_order_date)

                Text(
                    text = dateOfOrderText,
                    color = colorResource(R.color.black_333333),
                    style = AppTypography.b.copy(fontWeight = FontWeight.Normal)
                )

                Text(
                    text = displayMySalesOrder.orderDate,
                    color = colorResource(R.color.black_333333),
                    style = AppTypography.b.copy(fontWeight = FontWeight.ExtraBold)
                )
            }
        }

        // The chevron appears only when the row is clickable, marking it as the way into the
        // details.
        if (!isDetailsScreen) {
            val chevron = painterResource(R.drawable.ic_chevron)
            val orderItemsTintColor = colorResource(R.color.black_333333)
            Image(
                painter = chevron,
                colorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Both branches tint the chevron with the same color. From API 29 this uses an
                    // explicit SrcIn blend-mode filter; below that it uses ColorFilter.tint, whose
                    // default blend mode is also SrcIn.
                    BlendModeColorFilter(
                        orderItemsTintColor,
                        BlendMode.SrcIn
                    )
                } else {
                    ColorFilter.tint(orderItemsTintColor)
                },
                contentDescription = "",
                modifier = Modifier.size(24.dp),
            )
        }
    }
}
