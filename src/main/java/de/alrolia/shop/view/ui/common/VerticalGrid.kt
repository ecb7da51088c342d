/*
 * Lays items out in rows of `columns` cells. Each row is a full-width Row that repeats the grid's
 * outer padding, including top and bottom. Each cell is a fixed-width Box that calls content. Cell
 * width comes from the whole screen width, not from the parent's constraints.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

@Composable
fun <T> VerticalGrid(
    columns: Int,
    items: List<T>,
    gridPadding: GridPadding = GridPadding(),
    content: @Composable (T) -> Unit,
) {

    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp

    // chunked throws when columns is 0 or less. A short last row keeps the same cell width and
    // leaves empty space at its end.
    val chunks = items.chunked(columns)
    chunks.forEach { elements ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = gridPadding.start,
                    top = gridPadding.top,
                    end = gridPadding.end,
                    bottom = gridPadding.bottom,
                )
        ) {
            val betweenPadding = gridPadding.betweenHorizontalPadding

            // Example: with a 360dp screen, start and end of 16dp, an 8dp gap and 3 columns, 8dp
            // is reserved, so each cell is (360-32-8)/3 ≈ 106.7dp wide.
            val noPaddingWidth = if (betweenPadding != 0.dp) {
                (columns - 2) * betweenPadding

            } else {
                0.dp
            }

            elements.forEach { item ->
                Box(
                    modifier = Modifier
                        .width(
                            ((screenWidth.dp - gridPadding.start - gridPadding.end - (noPaddingWidth)) / columns)
                        )
                        .padding(start = betweenPadding)
                ) {
                    content(item)

                }
            }
        }
    }
}
