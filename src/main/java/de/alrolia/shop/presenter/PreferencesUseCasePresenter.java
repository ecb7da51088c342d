/*
 * Concrete BasePresenter for an AnalyticsView over the HTML sites interactor. It adds a device
 * token store, another preferences field and an extra-parameters map that starts empty for each
 * instance.
 */
package de.alrolia.shop.presenter;

import app.home.view.AnalyticsView;
import de.alrolia.shop.model.interactor.HtmlSitesInteractor;
import de.alrolia.shop.model.preferences.AppPreferences;
import de.alrolia.shop.use_cases.DeviceTokenStore;

import java.util.HashMap;

public final class PreferencesUseCasePresenter extends BasePresenter<AnalyticsView, HtmlSitesInteractor> {
    public DeviceTokenStore useCase;

    public AppPreferences preferences2;

    public final HashMap<String, String> extraParams = new HashMap<>();
}
