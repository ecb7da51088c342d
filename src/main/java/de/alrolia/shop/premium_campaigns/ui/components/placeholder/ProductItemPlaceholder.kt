/*
 * Draws an empty card with elevation, corners rounded at 10 percent of its size and 300 dp height,
 * taking one weight unit of its row's free width.
 */
package de.alrolia.shop.premium_campaigns.ui.components.placeholder

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.ProductItemPlaceholder() = Card(
    elevation = 3.dp,
    shape = RoundedCornerShape(10),
    modifier = Modifier.height(300.dp).weight(1f, true)
) {}
