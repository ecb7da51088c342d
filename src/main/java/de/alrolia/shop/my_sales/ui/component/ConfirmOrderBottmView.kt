/*
 * Renders a scrollable sheet for confirming an order. It lists the products being ordered and ends
 * with a primary button that reports the confirmation. A header row puts the title between an
 * invisible spacer and a close icon. The items of orderItems follow in list order, each drawn by
 * ConfirmOrderItem. The button label is a plural string built from the item count and the already
 * formatted totalPrice. The view keeps no state of its own, and both user actions go straight back
 * to the caller through the two callbacks.
 */
package de.alrolia.shop.my_sales.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.my_sales.ui.MySalesDisplayProduct
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.common.AlroliaPrimaryButton
import de.alrolia.shop.R

@Composable
fun ConfirmOrderBottomView(
    orderItems: List<MySalesDisplayProduct>,
    totalPrice: String,
    onConfirmOrderClicked: () -> (Unit),
    onCloseButtonPressed: () -> (Unit),
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 1 dp spacer gives SpaceBetween a left-hand child, so the title sits near the
            // middle between it and the close icon rather than at the start of the row.
            Spacer(modifier = Modifier.size(1.dp))
            Text(
                text = stringResource(id = R.string.confirm_order),
                color = colorResource(id = R.color.black_333333),
                style = AppTypography.typography.h2.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium),
            )
            // The SrcIn color filter tints the icon with the same color as the title, whatever
            // colors the drawable has.
            Image(
                painter = painterResource(id = R.drawable.x_image),
                contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .clickable {
                        // The tap is only reported; hiding or dismissing the sheet is up to the
                        // caller.
                        onCloseButtonPressed()
                    },
                colorFilter = BlendModeColorFilter(color = colorResource(R.color.black_333333), BlendMode.SrcIn)
            )
        }
        // Dividers are drawn only between items. With three items, indices 0 and 1 get a divider
        // after them and index 2 does not, so there is no trailing line. An empty list draws
        // neither items nor dividers.
        orderItems.forEachIndexed { index, it ->
            ConfirmOrderItem(product = it)
            if (index < orderItems.size - 1) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                )
            }
        }
        // The 8f is passed by position between named arguments, so it must stay in this slot of
        // AlroliaPrimaryButton's parameter list.
        AlroliaPrimaryButton(
            modifier = Modifier
                .padding(top = 16.dp),
            onButtonClick = onConfirmOrderClicked,
            8f,
            content = {
                Text(
                    text = pluralStringResource(
                        R.plurals.confirm_order_items,
                        orderItems.size,
                        orderItems.size,
                        totalPrice
                    ),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = colorResource(id = R.color.white),
                    style = AppTypography.typography.h2.copy(fontWeight = FontWeight.Medium)
                )
            }
        )
    }
}
