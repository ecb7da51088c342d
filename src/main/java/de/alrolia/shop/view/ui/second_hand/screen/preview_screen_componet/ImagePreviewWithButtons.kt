/*
 * Draws a full-width product image, 378 dp tall, with round icon buttons laid over it. Box stacks
 * its children in order, so the image is drawn first and the buttons sit on top of it. The back
 * button stays at Box's default top-start corner, and a column of two more buttons is aligned to
 * the top-end corner. The single showButtons flag shows or hides both groups together. Only the
 * back button forwards a click to the caller.
 */
package de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import model.ProductImage

import de.alrolia.shop.R
import de.alrolia.shop.view.ui.common.ImageComponent

@Composable
fun ImagePreviewWithButtons(
    showButtons: Boolean,
    imageUrl: String,
    onBackButtonClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        ImageComponent(image = ProductImage.UploadedImage(uriOrUrl = imageUrl), modifier = Modifier.fillMaxWidth().height(378.dp))

        if (showButtons) {
            RoundIconButton(
                modifier = Modifier
                    .padding(12.dp)
                    .size(36.dp),
                imageId = R.drawable.ic_arrow_back_slim,
                onButtonClick = { onBackButtonClick() }
            )
        }

        // Each button pads 12 dp before sizing to 36 dp, so it takes 60 dp. The two stacked
        // buttons therefore span 120 dp down the right edge.
        if (showButtons) {
            Column(
                modifier = Modifier.align(
                    alignment = Alignment.TopEnd
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                RoundIconButton(
                    modifier = Modifier
                        .padding(12.dp)
                        .size(36.dp),
                    imageId = R.drawable.icon_share
                )
                // imageModifier narrows only the heart icon to 20 dp wide. The button itself stays
                // 36 dp.
                RoundIconButton(
                    modifier = Modifier
                        .padding(12.dp)
                        .size(36.dp),
                    imageId = R.drawable.ic_heart_empty,
                    imageModifier = Modifier.width(20.dp)
                )
            }
        }
    }
}
