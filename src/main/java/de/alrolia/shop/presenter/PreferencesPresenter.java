/*
 * Abstract filter-screen presenter over the search interactor that adds a second preferences
 * field.
 */
package de.alrolia.shop.presenter;

import de.alrolia.shop.model.interactor.SearchInteractor;
import de.alrolia.shop.model.preferences.AppPreferences;
import app.home.view.FilterView;

public abstract class PreferencesPresenter extends BasePresenter<FilterView, SearchInteractor> {

    public AppPreferences preferences2;
}
