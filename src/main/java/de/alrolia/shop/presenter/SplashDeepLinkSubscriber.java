/*
 * Runs on the user-data result of the account confirmation flow and turns it into navigation: the
 * home URL under the configured base URL is applied to the client's intent, and that intent is
 * started for result.
 */
package de.alrolia.shop.presenter;

import de.alrolia.shop.model.interactor.SplashScreenInteractorImpl;
import de.alrolia.shop.presenter.AccountConfirmWebViewClient.AccountConfirmObserver;
import de.alrolia.shop.model.response.cart.UserData;
import mvp.MvpPresenter;
import app.home.view.NavigationView;

public final class SplashDeepLinkSubscriber extends MvpPresenter.SubscriberCallback<UserData> {
    public final AccountConfirmObserver observer;

    public SplashDeepLinkSubscriber(AccountConfirmObserver accountConfirmObserver) {
        super(accountConfirmObserver.client.presenter, false, false);
        this.observer = accountConfirmObserver;
    }

    @Override
    public final void onError(Throwable error) {
        // Errors are only logged; super.onError is not called, so no base error handling runs.
        timber.log.Timber.e(error);
    }

    @Override
    public final void onNext(UserData obj) {
        UserData userData = (UserData) obj;
        AccountConfirmObserver accountConfirmObserver = this.observer;
        ((NavigationView) accountConfirmObserver.client.presenter.getView()).startActivityForResult(accountConfirmObserver.client.presenter.deepLinkingParser.applyUrlToIntent("https://" + accountConfirmObserver.client.presenter.configManager.getBaseUrl() + "/home", accountConfirmObserver.client.intent, accountConfirmObserver.client.presenter.configManager), accountConfirmObserver.client.requestTime);
    }
}
