/*
 * Loads complementary products for a product and enriches each one in place before emitting the
 * same response object: wishlist selections mark products as favourite, and a logged-in user sees
 * products with a seller id as second-hand.
 */
package de.alrolia.shop.model.interactor

import de.alrolia.shop.model.response.product.Products
import rx.Observable

class ProductDetailsInteractorImpl : BaseProductsInteractor() {

    fun getRecommendedProducts(productId: String): Observable<Products> {
        return oneShopApi.getComplementaryProducts(productId)
                .map { response ->
                    for (product in response.data) {
                        product.apply {
                            wishlistStorage.getSelectedVariantsByProductId(id).let {
                                // Flags are only ever set here, never cleared, so earlier values
                                // on the product remain.
                                if (!it.isEmpty()) {
                                    isFavourite = true
                                    selectedVariants = it.toList()
                                }
                            }
                            if (secondHandFeatureAccessManager.isLoggedIn() && product.seller.id.isNotEmpty()) {
                                isSecondHand = true
                            }
                        }
                    }
                    response
                }
                .compose(applySchedulers<Products>())
    }
}
