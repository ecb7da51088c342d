/*
 * Shows the seller's avatar, choosing by whether the avatar value is empty. A non-empty value is
 * loaded by Coil and cropped to fill the space. Otherwise a placeholder shows the first letter of
 * the display name.
 */
package de.alrolia.shop.product_details

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import de.alrolia.shop.product_details.ProductDetailsState.ProductDetailsSecondHandState as SecondHandState
import de.alrolia.shop.view.ui.second_hand.SellerPlaceholderImage as FallbackUserImage

@Suppress("FunctionName")
@Composable
internal fun SetSecondHandSellerImageContent(
    state: SecondHandState
) {
    // The fallback calls first() on displayName, which throws when the name is empty.
    if (state.seller.avatar.isNotEmpty()) {
        SubcomposeAsyncImage(
            model = state.seller.avatar,
            contentDescription = "User image",
            contentScale = ContentScale.Crop
        ) {
            SubcomposeAsyncImageContent()
        }
    } else
        FallbackUserImage(
            firstLetter = state.seller.displayName.first().toString()
        )
}
