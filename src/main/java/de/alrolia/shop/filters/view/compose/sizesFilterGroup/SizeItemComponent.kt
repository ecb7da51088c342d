/*
 * Draws one size value as a tappable rounded chip whose text, border and fill colours come from
 * two flags. isSelected takes priority over isSearch: a selected chip gets brand-coloured text on
 * a translucent brand fill with an invisible border. Otherwise isSearch only darkens the border.
 * Tapping passes the same FilterValue back through onClick, and no ripple is shown.
 */
package de.alrolia.shop.filters.view.compose.sizesFilterGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import de.alrolia.shop.R
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.view.ui.AppTypography

/**
 * Both flags default to false, so a plain call gives the unselected grey-bordered style. For
 * example, isSelected=true with isSearch=true still gets a transparent border.
 */
@Composable
fun SizeItemComponent(
    filterValue: FilterValue,
    isSelected: Boolean = false,
    isSearch: Boolean = false,
    onClick: (FilterValue) -> Unit,
) {
    // A remembered interaction source is needed because clickable requires one when indication is
    // passed as null.
    val interactionSource = remember { MutableInteractionSource() }

    val sizeTextColor = if (isSelected) {
        colorResource(id = R.color.main)
    } else {
        colorResource(id = R.color.black_333333)
    }
    // The border stays 1dp wide even when selected and transparent, so chips keep the same size
    // whether or not they are selected.
    val borderColor = if (isSelected) {
        colorResource(id = R.color.transparent)
    } else if (isSearch) {
        colorResource(id = R.color.black_333333)
    } else {
        colorResource(id = R.color.color_gray_979797)
    }
    // The fill is the brand colour at 20% alpha, so selected text in the same colour stays
    // readable on it.
    val backgroundColor = if (isSelected) {
        colorResource(id = R.color.main).copy(alpha = 0.2f)
    } else {
        colorResource(id = R.color.transparent)
    }
    // background and border come before heightIn and padding, so they cover the whole chip,
    // including its 8dp padding and 40dp minimum height.
    Text(
        text = filterValue.uiValue,
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(6.dp))
            .border(1.dp, borderColor, RoundedCornerShape(6.dp))
            .heightIn(min = 40.dp)
            .padding(8.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick(filterValue) },
            ),
        style = AppTypography.typography.body1.copy(
            color = sizeTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )
    )
}
