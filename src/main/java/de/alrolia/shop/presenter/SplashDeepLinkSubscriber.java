package de.alrolia.shop.presenter;

import de.alrolia.shop.model.interactor.SplashScreenInteractorImpl;
import de.alrolia.shop.model.response.cart.UserData;
import kn.MvpPresenter;
import app.home.view.NavigationView;

public final class SplashDeepLinkSubscriber extends MvpPresenter<NavigationView, SplashScreenInteractorImpl>.SubscriberCallback<UserData> {
    public final AccountConfirmObserver observer;

    public SplashDeepLinkSubscriber(AccountConfirmObserver accountConfirmObserver) {
        accountConfirmObserver.client.presenter.super(false, false);
        this.observer = accountConfirmObserver;
    }

    @Override
    public final void onError(Throwable error) {
        // Unlike the other subscribers shown, this does not call super.onError, so only this line
        // handles failures.
        bp.a_2.a(error);
    }

    @Override
    public final void onSuccess(Object obj) {
        UserData userData = (UserData) obj;
        AccountConfirmObserver accountConfirmObserver = this.observer;
        ((NavigationView) accountConfirmObserver.client.presenter.getView()).startActivityForResult(accountConfirmObserver.client.presenter.deepLinkingParser.applyUrlToIntent("https://" + accountConfirmObserver.client.presenter.configManager.getBaseUrl() + "/home", accountConfirmObserver.client.intent, accountConfirmObserver.client.presenter.configManager), accountConfirmObserver.client.requestTime);
    }
}
