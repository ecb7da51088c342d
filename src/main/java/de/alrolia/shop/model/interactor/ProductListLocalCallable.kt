package de.alrolia.shop.model.interactor

import de.alrolia.shop.model.response.product.Product

class ProductListLocalCallable(
    val interactor: ProductListInteractorImpl,
    val localProducts: List<Product>
) : vo.c_2<Any?> {
    override fun call(): Any? {
        // FavouriteMarkingAction changes the same product objects held in localProducts.
        return so.i_2.a(so.h_2(FavouriteMarkingAction(interactor, localProducts)))
    }
}
