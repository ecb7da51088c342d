/*
 * Opens the zoomed image viewer at the tapped position, passing the image URLs and title from the
 * ImageListState captured at construction.
 */
package de.alrolia.shop.product_details

class ProductDetailsActivityOnMultipleImagesDisplay2(
    private val activity: ProductDetailsActivity,
    private val imageState: ProductDetailsState.ImageListState
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.openImageZoom(
            imageState.imageUrls,
            position,
            imageState.title
        )
    }
}
