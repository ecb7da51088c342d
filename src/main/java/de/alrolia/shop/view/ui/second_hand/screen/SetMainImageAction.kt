/*
 * Makes the given uploaded image the product's main image by handing it to the view model's
 * setMainImage.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import model.ProductImage
import de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel

internal class SetMainImageAction(
    private val viewModel: SecondHandResellProductsViewModel,
) : (ProductImage.UploadedImage) -> Unit {
    override fun invoke(image: ProductImage.UploadedImage) {
        viewModel.setMainImage(image)
    }
}
