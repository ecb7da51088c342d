/*
 * Renders the campaigns header from the retrieved state's header data, and marks the filter as
 * active when the flag given at construction is true.
 */
package de.alrolia.shop.premium_campaigns.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.alrolia.shop.premium_campaigns.ui.components.header.PremiumCampaignsHeader

@Suppress("ForbiddenLambdas", "UnusedPrivateMember")
class HeaderFilterContent(
    private val data: PremiumCampaignsState.DataRetrieved,
    private val filterSelected: Boolean,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        PremiumCampaignsHeader(
            data = data.displayPremiumCampaignsHeader,
            isFilterActive = filterSelected,
        )
    }
}
