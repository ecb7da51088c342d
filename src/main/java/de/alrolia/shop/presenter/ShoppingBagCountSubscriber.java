/*
 * Passes fetched user data to the presenter's view when one is attached, and logs the message of a
 * failed fetch.
 */
package de.alrolia.shop.presenter;

import de.alrolia.shop.model.response.cart.UserData;
import mvp.MvpPresenter;
import app.home.view.UserDataView;

public final class ShoppingBagCountSubscriber extends MvpPresenter.SubscriberCallback {
    public final BasePresenter presenter;

    public ShoppingBagCountSubscriber(BasePresenter presenter) {
        super(presenter, false, true);
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object o) {
        UserData userData = (UserData) o;
        if (presenter.isViewAttached()) {
            ((UserDataView) presenter.getView()).showUserData(userData);
        }
    }

    @Override
    public final void onError(Throwable error) {
        // Logs the message before super.onError runs the base error handling.
        timber.log.Timber.e("Error getting shopping bag count: %s", new Object[]{error.getMessage()});
        super.onError(error);
    }
}
