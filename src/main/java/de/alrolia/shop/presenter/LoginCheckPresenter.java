/*
 * After a view attaches, it checks the stored account preferences and may show the view an error
 * message built from the saved user email.
 */
package de.alrolia.shop.presenter;

import android.text.TextUtils;

import de.alrolia.shop.model.preferences.AppPreferences;
import de.alrolia.shop.model.tracking.TrackingService;
import mvp.MvpPresenter;
import interactors.Interactor;
import app.home.view.ErrorMessageView;

public final class LoginCheckPresenter extends MvpPresenter<ErrorMessageView, Interactor> {

    public TrackingService trackingService;

    public AppPreferences preferences;

    @Override
    public final void attachView(ErrorMessageView view) {
        super.attachView(view);

        // The message appears only when the stored userPassword entry is non-empty and a view is
        // attached; the empty default counts as absent.
        if (!TextUtils.isEmpty(preferences.getAccountPreferences().getString("userPassword", "")) && isViewAttached()) {
            ((ErrorMessageView) getView()).showErrorMessage(preferences.getUserEmail());
        }
    }
}
