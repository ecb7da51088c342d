/*
 * Removes an uploaded photo by passing only its uriOrUrl string to the view model's removePhoto.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import model.ProductImage
import de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel

internal class RemovePhotoAction(
    private val viewModel: SecondHandResellProductsViewModel,
) : (ProductImage.UploadedImage) -> Unit {
    override fun invoke(image: ProductImage.UploadedImage) {
        viewModel.removePhoto(image.uriOrUrl)
    }
}
