/*
 * Shows a 24 dp filter icon, using the selected drawable when the flag is true and the plain one
 * otherwise.
 */
package de.alrolia.shop.premium_campaigns.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R

@Suppress("ForbiddenLambdas", "UnusedPrivateMember")
class PremiumCampaignsFilterIcon(private val filterSelected: Boolean) {
    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(
                id = if (filterSelected) {
                    R.drawable.ic_filter_selected
                } else {
                    R.drawable.ic_filter
                },
            ),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Fit,
        )
    }
}
