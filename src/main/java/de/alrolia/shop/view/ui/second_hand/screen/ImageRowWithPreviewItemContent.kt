/*
 * Renders one image slot as a small image with delete and rotate controls, passing both callbacks
 * through unchanged.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import model.ProductImage

import de.alrolia.shop.view.ui.common.SmallImageWithDeleteIcon

internal class ImageRowWithPreviewItemContent(
    private val imageItem: ProductImage,
    private val onDeleteClick: (ProductImage.UploadedImage) -> Unit,
    private val onRotateImageClick: (ProductImage.UploadedImage) -> Unit
) {
    @Composable
    operator fun invoke() {
        // imageItem is cast to UploadedImage, so any other kind of ProductImage throws
        // ClassCastException here.
        SmallImageWithDeleteIcon(
            imageItem as ProductImage.UploadedImage,
            onDeleteClick = onDeleteClick,
            onRotateImageClick = onRotateImageClick
        )
    }
}
