package de.alrolia.shop.premium_campaigns.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.alrolia.shop.premium_campaigns.ui.components.placeholder.ProductItemPlaceholder

/** A row of two product skeletons, shown in place of the products while a filter loads. */
@Composable
internal fun FilterLoadingIndicator() = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 14.dp)
        .padding(bottom = 10.dp),
    horizontalArrangement = Arrangement.spacedBy(10.dp),
) {
    ProductItemPlaceholder()
    ProductItemPlaceholder()
}
