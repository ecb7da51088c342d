package de.alrolia.shop.last_minute

import de.alrolia.shop.model.response.productDetails.ProductDetails

/** The added-to-cart dialog's product: loading, loaded (its details, for the picture) or failed. */
sealed class ProductDetailsState {
    object Loading : ProductDetailsState()

    data class Loaded(val product: ProductDetails) : ProductDetailsState()

    object Failed : ProductDetailsState()
}
