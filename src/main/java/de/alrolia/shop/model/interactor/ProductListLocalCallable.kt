/*
 * Deferred factory returning a Completable that runs FavouriteMarkingAction over the given
 * products each time it is subscribed.
 */
package de.alrolia.shop.model.interactor

import de.alrolia.shop.model.response.product.Product

class ProductListLocalCallable(
    val interactor: ProductListInteractorImpl,
    val localProducts: List<Product>
) : rx.functions.Func0<rx.Completable> {
    override fun call(): rx.Completable {
        return rx.Completable.fromAction(FavouriteMarkingAction(interactor, localProducts))
    }
}
