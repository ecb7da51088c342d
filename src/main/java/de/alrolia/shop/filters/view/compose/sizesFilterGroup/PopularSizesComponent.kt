/*
 * Shows a bold popular-sizes heading above a horizontal lazy row of size chips, built from the two
 * popular-size lists in SizeViewGroupData. Each chip's click passes its FilterValue to
 * sizePressed, and the caller owns the selection state.
 */
package de.alrolia.shop.filters.view.compose.sizesFilterGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.view.ui.AppTypography
import sizefilter.SizeViewGroupData

@Composable
fun PopularSizesComponent(sizeViewGroupData: SizeViewGroupData, sizePressed: (value: FilterValue) -> Unit) {
    // When both lists are empty, neither the heading nor the row is emitted, so no title appears
    // without chips.
    if (sizeViewGroupData.unselectedPopularSizes.isNotEmpty() || sizeViewGroupData.selectedPopularSizes.isNotEmpty()) {
        Text(
            text = stringResource(id = R.string.popular_sizes),
            modifier = Modifier.padding(bottom = 4.dp),
            style = AppTypography.typography.body1.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        )
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Selected sizes come first, so selected [M] with unselected [S, L] renders as M, S,
            // L.
            items(sizeViewGroupData.selectedPopularSizes) { value ->
                SizeItem(
                    value = value,
                    selected = true,
                    onClick = {
                        sizePressed(it)
                    }
                )
            }

            // Unselected sizes follow in the same row. A click here does not move a chip, which
            // changes group only when the caller passes new data.
            items(sizeViewGroupData.unselectedPopularSizes) { value ->
                SizeItem(
                    value = value,
                    selected = false,
                    onClick = {
                        sizePressed(it)
                    }
                )
            }
        }
    }
}
