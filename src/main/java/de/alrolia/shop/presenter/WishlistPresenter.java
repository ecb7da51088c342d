/*
 * Concrete wishlist presenter for CampaignView whose screenName is a random UUID for each
 * instance.
 */
package de.alrolia.shop.presenter;

public final class WishlistPresenter extends BaseWishlistPresenter<app.home.view.CampaignView, interactors.Interactor> {

    public final String screenName = java.util.UUID.randomUUID().toString();

}
