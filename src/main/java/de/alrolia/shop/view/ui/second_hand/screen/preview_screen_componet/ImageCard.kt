/*
 * Shows one uploaded product image as a full-width card, 140 dp tall, and reports taps through a
 * callback that receives that same image.
 */
package de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.alrolia.shop.view.ui.common.ImageComponent
import model.ProductImage

@Composable
fun ImageCard(
    image: ProductImage.UploadedImage,
    onCardClicked: (ProductImage.UploadedImage) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The clickable modifier sits on the inner Box, so the tap area matches the image bounds,
        // and the callback is told which image was tapped.
        Box(
            modifier = Modifier
                .clickable {
                    onCardClicked(image)
                },
        ) {
            ImageComponent(image, Modifier.height(140.dp))
        }
    }
}
