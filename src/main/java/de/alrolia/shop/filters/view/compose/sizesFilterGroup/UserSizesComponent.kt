/*
 * Renders the "your sizes" part of a size filter inside a column: an info box when the user has no
 * saved sizes, a label with a switch, and, while the switch is on, a horizontal row of the user's
 * sizes. It holds no state of its own. The switch position comes in through isSwitchOn, and each
 * toggle is reported to onUserSizesClicked, so the caller must store the new value and recompose.
 * Tapping a size hands its FilterValue to onFilterValueClicked.
 */
package de.alrolia.shop.filters.view.compose.sizesFilterGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.alrolia.shop.R
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.view.ui.AppTypography

import sizefilter.SizeViewGroupData
import de.alrolia.shop.filters.view.compose.sizesFilterGroup.SizeItemComponent as SizeItem

@Composable
fun ColumnScope.UserSizesComponent(
    sizeViewGroupData: SizeViewGroupData,
    onUserSizesClicked: (Boolean) -> Unit,
    isSwitchOn: Boolean,
    onFilterValueClicked: (FilterValue) -> Unit,
) {
    // Whether any saved sizes exist controls four things: the info box, the label colour, whether
    // the switch is enabled and whether it shows as checked.
    val areUserSizesAvailable = sizeViewGroupData.userSizes.isNotEmpty()

    // With no saved sizes the label is drawn gray, matching the disabled switch beside it.
    val labelColor = if (areUserSizesAvailable) R.color.black_333333 else R.color.gray_999999
    // Plain base modifier for several chains below; each chain builds a new modifier, so the
    // chains don't affect one another.
    val modifier = Modifier

    // Info box shown when the user has no saved sizes
    if (!areUserSizesAvailable) {
        // The first padding comes before background so the top gap stays outside the tinted area,
        // and the last padding comes after border so the icon and text are inset inside the box.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            modifier = modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .background(colorResource(id = R.color.color_CD7215).copy(alpha = 0.1f))
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.color_CD7215),
                    shape = RoundedCornerShape(4)
                )
                .padding(start = 16.dp, top = 12.dp, end = 8.dp, bottom = 12.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.info_gray_italic_icon),
                contentDescription = "info",
                colorFilter = ColorFilter.tint(colorResource(R.color.color_CD7215))
            )
            Text(
                text = stringResource(R.string.your_sizes_info_box_text),
                style = AppTypography.smallTypography.copy(
                    color = colorResource(id = R.color.black_333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.your_sizes),
            modifier.padding(end = 4.dp),
            textAlign = TextAlign.Start,
            style = AppTypography.smallTypography.copy(
                color = colorResource(labelColor),
                fontWeight = FontWeight.SemiBold
            ),
        )
        // The switch is checked only when the caller reports it on and sizes exist, so it shows
        // off whenever the list is empty. The callback ignores the value the switch passes and
        // sends the negation of isSwitchOn: for example, false sends true.
        Switch(
            checked = isSwitchOn && areUserSizesAvailable,
            onCheckedChange = { onUserSizesClicked(!isSwitchOn) },
            enabled = areUserSizesAvailable,
            colors = SwitchDefaults.colors(
                checkedThumbColor = colorResource(R.color.main),
                checkedTrackColor = colorResource(R.color.main).copy(alpha = 0.1f),
                disabledCheckedTrackColor = colorResource(R.color.gray_777777),
                checkedTrackAlpha = 1f,
                disabledCheckedThumbColor = colorResource(R.color.gray_858585),
                disabledUncheckedThumbColor = colorResource(R.color.color_white_40_transparent),
                disabledUncheckedTrackColor = colorResource(R.color.gray_777777)
            )
        )
    }
    // Only isSwitchOn gates the row, not availability; with an empty list the LazyRow simply has
    // no items.
    if (isSwitchOn) {
        LazyRow(
            modifier = modifier.padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every saved size is drawn as selected, and tapping one forwards that exact
            // FilterValue.
            items(sizeViewGroupData.userSizes) { value ->
                SizeItem(
                    value,
                    isSelected = true,
                    onClick = { onFilterValueClicked(value) },
                )
            }
        }
    }
}
