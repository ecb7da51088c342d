/*
 * Contract HiltWishlistCampaignsBaseFragment casts its component to, for injecting a
 * WishlistCampaignsFragment.
 */
package de.alrolia.shop.view.fragment;

public interface WishlistCampaignsInjector {
    void inject(WishlistCampaignsFragment wishlistCampaignsFragment);
}
