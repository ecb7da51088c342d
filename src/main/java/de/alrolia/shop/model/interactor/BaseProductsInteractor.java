/*
 * Abstract ProductsInteractor that adds a WishlistStorage field called repository.
 */
package de.alrolia.shop.model.interactor;

public abstract class BaseProductsInteractor extends ProductsInteractor {
    public de.alrolia.shop.view.wishlist.WishlistStorage repository;
}
