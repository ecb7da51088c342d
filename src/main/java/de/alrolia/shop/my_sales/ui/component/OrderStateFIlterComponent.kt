/*
 * Renders a horizontally scrollable row of order-state filter chips: an "all" chip, then one chip
 * per OrderState constant. The caller owns the selection, passing the current state (null for all)
 * and receiving the tapped value through the callback, then recomposing to restyle the chips.
 */
package de.alrolia.shop.my_sales.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.model.response.my_sales.OrderState
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun OrderStateFilterComponent(
    selectedOrderStateFilter: OrderState?,
    onSelectOrderStateFilter: (OrderState?) -> Unit,
) {
    // Horizontal scroll lets the chips extend past the screen width, and the remembered scroll
    // state keeps the position across recompositions.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(start = 14.dp, end = 16.dp, top = 16.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Null stands for no filter, so this chip is highlighted exactly when the selection is
        // null, and tapping it clears the filter.
        OrderStateFilterTextComponent(stringResource(R.string.all_order), selectedOrderStateFilter == null, { onSelectOrderStateFilter(null) })
        // Chips follow the enum's declaration order. Because the selection is a single value, at
        // most one chip is highlighted.
        OrderState.values().forEach { orderState ->
            OrderStateFilterTextComponent(
                orderState = stringResource(orderState.stringResId),
                isSelected = selectedOrderStateFilter == orderState,
                onSelectOrderStateFilter = { onSelectOrderStateFilter(orderState) },
            )
        }
    }
}

@Composable
fun OrderStateFilterTextComponent(
    orderState: String,
    isSelected: Boolean,
    onSelectOrderStateFilter: () -> Unit,
) {
    val style = AppTypography.typography.body1.copy(
        color = if (isSelected) colorResource(id = R.color.white) else colorResource(id = R.color.black_333333),
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
    )
    // When selected, the border uses the same main color as the fill, so the outline merges into
    // the background. Unselected chips get a black outline on white.
    val color = if (isSelected) colorResource(id = R.color.main) else colorResource(id = R.color.black)
    val backgroundColor = if (isSelected) colorResource(id = R.color.main) else colorResource(id = R.color.white)
    val roundedCornerShape = RoundedCornerShape(5.dp)
    Text(
        text = orderState,
        modifier = Modifier
            .border(width = 1.dp, color = color, shape = roundedCornerShape)
            .background(
                color = backgroundColor,
                shape = roundedCornerShape,
            )
            .padding(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 4.dp)
            .clickable { onSelectOrderStateFilter() },
        style = style,
    )
}
