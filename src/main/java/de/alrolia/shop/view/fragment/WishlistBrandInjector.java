/*
 * Contract HiltWishlistBrandBaseFragment casts its component to, for injecting a
 * WishlistBrandFragment.
 */
package de.alrolia.shop.view.fragment;

public interface WishlistBrandInjector {
    void inject(WishlistBrandFragment wishlistBrandFragment);
}
