/*
 * Abstract onboarding presenter for BrandFavoriteView that adds another preferences field, remote
 * config and model utilities to BasePresenter.
 */
package de.alrolia.shop.presenter;

import de.alrolia.shop.model.interactor.OnBoardingInteractorImpl;
import de.alrolia.shop.model.preferences.AppPreferences;
import de.alrolia.shop.model.utils.ModelUtils;
import utils.RemoteConfigHelper;
import app.home.view.BrandFavoriteView;

public abstract class OnBoardingPresenter extends BasePresenter<BrandFavoriteView, OnBoardingInteractorImpl> {

    public AppPreferences preferences3;

    public RemoteConfigHelper utilHelper;

    public ModelUtils settingsUtils;

}
