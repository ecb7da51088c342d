/*
 * Renders the legal links block as a lazy list item, handing each of the four stored click
 * callbacks unchanged to LegalContentComponent.
 */
package de.alrolia.shop.premium_campaigns.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.alrolia.shop.view.utils.LegalContentComponent

internal class LegalContentItem(
    private val agbClicked: () -> Unit,
    private val imprintClicked: () -> Unit,
    private val privacyPoliceClicked: () -> Unit,
    private val privacySettingsClicked: () -> Unit
) {
    /**
     * The LazyItemScope argument is accepted but never read.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        LegalContentComponent(
            agbClicked = agbClicked,
            imprintClicked = imprintClicked,
            privacyPoliceClicked = privacyPoliceClicked,
            privacySettingsClicked = privacySettingsClicked
        )
    }
}
