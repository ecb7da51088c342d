/*
 * Renders a stateless row with two columns. The left column shows a delivery icon and a localized
 * shipping label above the caller's date. The right column shows a vendor label above the seller
 * name. SpaceBetween pushes the two columns to opposite edges of whatever width the caller's
 * modifier gives the row.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

/**
 * The caller's modifier is applied only to the outer Row. Every child builds its own Modifier, so
 * the caller's size or padding never reaches the inner texts.
 */
@Composable
fun ShippingDateAndSellerRow(
    modifier: Modifier = Modifier,
    date: String,
    name: String
) {
    // With Top alignment, both columns start at the row's top edge even when one column wraps to
    // more lines than the other.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // SpaceBetween guarantees no minimum gap, so this 16dp end padding keeps the date column
        // at least that far from the vendor column when the texts are long.
        Column(
            modifier = Modifier.padding(end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Centering vertically lines the icon up with the middle of the shipping label,
            // whatever the icon's height.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painterResource(id = R.drawable.ic_delivery_car),
                    contentDescription = "delivery icon"
                )
                Text(
                    modifier = Modifier.padding(start = 6.dp),
                    text = stringResource(id = R.string.shipping_range),
                    style = AppTypography.typography.body1,
                )
            }
            // The date style copies body1 and overrides only color and weight, so its font family
            // and size still follow the app typography.
            Text(
                text = date,
                style = AppTypography.typography.body1.copy(
                    color = colorResource(id = R.color.gray_999999),
                    fontWeight = FontWeight.SemiBold,
                )
            )
        }
        // End alignment right-aligns both texts against the row's end edge, mirroring the start
        // alignment of the left column.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            Text(
                text = stringResource(id = R.string.product_details_vendor_label),
                style = AppTypography.typography.body1.copy(
                    fontSize = 10.sp,
                    color = colorResource(id = R.color.black_777777),
                )
            )
            Text(
                text = name,
                style = AppTypography.typography.body1.copy(
                    fontSize = 10.sp,
                    color = colorResource(id = R.color.black_777777),
                )
            )
        }
    }
}
