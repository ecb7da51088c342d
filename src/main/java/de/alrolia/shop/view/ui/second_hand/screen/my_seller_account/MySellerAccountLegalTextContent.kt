/*
 * Bundles the link and privacy-policy callbacks so that the composable invoke can render
 * MySellerAccountLegalText with them passed through unchanged.
 */
package de.alrolia.shop.view.ui.second_hand.screen.my_seller_account

import androidx.compose.runtime.Composable

internal class MySellerAccountLegalTextContent(
    private val onLinkClicked: (link: String) -> Unit,
    private val onPrivacyPolicyClicked: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        MySellerAccountLegalText(
            onPrivacyPolicyClicked = onPrivacyPolicyClicked,
            onLinkClicked = onLinkClicked
        )
    }
}
