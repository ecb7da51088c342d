/*
 * Supplies two reusable composable lambdas. One places Benefits in a top-start Box with 16dp of
 * bottom padding. The other is content for Coil's SubcomposeAsyncImage and chooses between a
 * progress indicator and the loaded image based on the painter's state.
 */
package de.alrolia.shop.product_details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet.Benefits

internal fun benefitsContent(): @Composable () -> Unit {
    return {
        Box(
            modifier = Modifier.padding(bottom = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Benefits()
        }
    }
}

internal fun productImageContent(): @Composable SubcomposeAsyncImageScope.() -> Unit {
    return {
        // Error shows the same spinner as Loading, so a failed load looks like it is still
        // loading; every other state draws the image content.
        when (painter.state) {
            is AsyncImagePainter.State.Loading, is AsyncImagePainter.State.Error -> CircularProgressIndicator()
            else -> SubcomposeAsyncImageContent()
        }
    }
}
