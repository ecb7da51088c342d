/*
 * Image callback that passes each uploaded image it receives straight to the wrapped onImageDrop
 * function.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import model.ProductImage

internal class ImageRowWithPreviewOnImageDrop1(
    private val onImageDrop: (ProductImage.UploadedImage) -> Unit
) : (ProductImage.UploadedImage) -> Unit {
    override fun invoke(image: ProductImage.UploadedImage) {
        onImageDrop(image)
    }
}
