/*
 * Renders a product image inside a drop area typed for uploaded images, forwarding an image
 * dropped in bounds to onImageDrop.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import model.ProductImage
import de.alrolia.shop.view.ui.draganddrop.DropTarget

@Composable
fun ImageComponent(image: ProductImage.UploadedImage? = null, modifier: Modifier, onImageDrop: (ProductImage.UploadedImage) -> Unit = {}) {
    // onImageDrop runs each time this content lambda executes with isInBound true and a non-null
    // image; the same modifier sizes both the drop area and the picture.
    DropTarget<ProductImage.UploadedImage>(modifier = modifier) { isInBound, determinedImage ->
        if (isInBound) {
            if (determinedImage != null) {
                onImageDrop(determinedImage)
            }
        }
        // With no image only the empty drop area is shown; the rotation is applied in degrees
        // around the Z axis through graphicsLayer.
        if (image != null) {
            Image(
                painter = painterResource(id = image.drawableRes),
                contentDescription = "Main display image",
                modifier = modifier
                    .graphicsLayer(rotationZ = image.rotation),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
