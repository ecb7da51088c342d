/*
 * Insets that VerticalGrid applies around every row, plus betweenHorizontalPadding, which is added
 * at the start of each cell.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class GridPadding(
    val start: Dp = 0.dp,
    val top: Dp = 0.dp,
    val end: Dp = 0.dp,
    val bottom: Dp = 0.dp,
    val betweenHorizontalPadding: Dp = 0.dp,
)
