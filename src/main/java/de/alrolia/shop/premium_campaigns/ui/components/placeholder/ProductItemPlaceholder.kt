package de.alrolia.shop.premium_campaigns.ui.components.placeholder

import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.RowScope as y_2
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Card with no content; its size and shape come only from the arguments below.
 */
@Composable
fun de.alrolia.shop.premium_campaigns.ui.components.placeholder.ProductItemPlaceholder() = Card(
    elevation = 3.dp,
    shape = u.g_2.b(10),
    modifier = a(a0_2.b(Modifier, 0f, 300f, 1), 1f, true)
) {}
