/*
 * Wraps SellerPlaceholderImage for one fixed first letter as a reusable composable function
 * object.
 */
package de.alrolia.shop.view.ui.second_hand

import androidx.compose.runtime.Composable

private class SellerPlaceholderImageLambda(private val firstLetter: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SellerPlaceholderImage(firstLetter)
    }
}
