/*
 * Image callback that accepts an uploaded image, ignores it and does nothing.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import model.ProductImage

internal object ImageRowWithPreviewNoOpImageAction : (ProductImage.UploadedImage) -> Unit {
    override fun invoke(image: ProductImage.UploadedImage) = Unit
}
