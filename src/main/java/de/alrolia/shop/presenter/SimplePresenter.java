/*
 * Concrete BasePresenter over the wishlist interactor with no extra members.
 */
package de.alrolia.shop.presenter;

import de.alrolia.shop.model.interactor.WishlistInteractor;
import app.home.view.UserDataView;

public final class SimplePresenter extends BasePresenter<UserDataView, WishlistInteractor> {
}
