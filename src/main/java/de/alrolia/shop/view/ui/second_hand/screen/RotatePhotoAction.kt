/*
 * Rotates an uploaded photo by passing the whole image to the view model's rotatePhoto.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import model.ProductImage
import de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel

internal class RotatePhotoAction(
    private val viewModel: SecondHandResellProductsViewModel,
) : (ProductImage.UploadedImage) -> Unit {
    override fun invoke(image: ProductImage.UploadedImage) {
        viewModel.rotatePhoto(image)
    }
}
