/*
 * Keeps two composable lambdas as shared singletons: one fills a Coil subcompose image slot with
 * either the loaded image or a spinner, the other builds a sample product card for each lazy grid
 * index.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import de.alrolia.shop.R

object ComposableSingletonsProductCardKt {
    // Shows the image once available, otherwise a centered progress indicator
    val imageContent: @Composable SubcomposeAsyncImageScope.() -> Unit = {
        val state = painter.state
        if (state !is AsyncImagePainter.State.Loading && state !is AsyncImagePainter.State.Error) {
            SubcomposeAsyncImageContent()
        } else {
            // The full-size Box spans the image bounds so the indicator can be centered in them.
            Box(Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.main)
                )
            }
        }
    }

    /**
     * Index 0 gives ACTIVE, 1 SOLD, 2 DRAFT, and 3 or more (e.g. 7) SECOND_HAND; the title carries
     * the index, e.g. "Title 2".
     */
    val previewGridItem: @Composable LazyGridItemScope.(Int) -> Unit = { index ->
        val type = when (index) {
            0 -> BannerType.ACTIVE
            1 -> BannerType.SOLD
            2 -> BannerType.DRAFT
            else -> BannerType.SECOND_HAND
        }
        ProductCard(
            Modifier,
            Modifier,
            ProductCardModel(title = "Title $index", subtitle = "subtitle", bannerType = type),
            { }
        )
    }
}
