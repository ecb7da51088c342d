/*
 * Action that brings each given product's favourite flag and selected variants into line with the
 * wishlist storage, changing the Product objects in place.
 */
package de.alrolia.shop.model.interactor

import de.alrolia.shop.model.response.product.Product

class FavouriteMarkingAction(val interactor: ProductListInteractorImpl, val localProducts: List<Product>) : rx.functions.Action0 {
    override fun call() {
        localProducts.forEach { product ->
            val selectedVariants = interactor.wishlistStorage.getSelectedVariantsByProductId(product.id).toMutableList()

            // A product with stored variants becomes a favourite holding those variants; without
            // stored variants only the flag is cleared, and selectedVariants keeps its old value.
            if (selectedVariants.isNotEmpty()) {
                product.isFavourite = true
                product.selectedVariants = selectedVariants
            } else if (product.isFavourite){
                product.isFavourite = false
            }
        }
    }
}
