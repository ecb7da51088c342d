/*
 * Abstract splash-screen presenter for a NavigationView over the splash interactor. It only
 * declares public collaborators: an EmptySerializers named adsManager, locale settings,
 * preferences, a preferences store, tracking, a language selector, a deep-link parser and a device
 * token store. Nothing here assigns them or defines any methods.
 */
package de.alrolia.shop.presenter;

import de.alrolia.shop.deeplinking.DeepLinkingParser;
import de.alrolia.shop.model.interactor.LanguageSelector;
import de.alrolia.shop.model.interactor.SplashScreenInteractorImpl;
import de.alrolia.shop.model.preferences.AppPreferences;
import de.alrolia.shop.model.preferences.PreferencesStore;
import de.alrolia.shop.model.tracking.TrackingService;
import de.alrolia.shop.use_cases.DeviceTokenStore;
import serialization.EmptySerializers;
import mvp.MvpPresenter;
import app.locale.LocalizedSettings;
import app.home.view.NavigationView;

public abstract class SplashScreenPresenter extends MvpPresenter<NavigationView, SplashScreenInteractorImpl> {

    public EmptySerializers adsManager;

    public LocalizedSettings configManager;

    public AppPreferences preferences;

    public PreferencesStore cachePreferences;

    public TrackingService trackingService;

    public LanguageSelector languageSelector;

    public DeepLinkingParser deepLinkingParser;

    public DeviceTokenStore useCase;
}
