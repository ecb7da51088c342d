package de.alrolia.shop.presenter;

import de.alrolia.shop.deeplinking.DeepLinkingParser;
import de.alrolia.shop.model.interactor.HomePageInteractorImpl;
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator;
import utils.RemoteConfigHelper;
import com.emarsys.mobileengage.api.event.EventHandler;
import app.locale.LocalizedSettings;
import app.home.view.HomePageView;

/**
 * Abstract home page presenter that only declares collaborators: remote config, locale settings,
 * deep-link parser and navigator. It implements no EventHandler method itself.
 */
public abstract class HomePagePresenter extends BasePresenter<HomePageView, HomePageInteractorImpl>
        implements EventHandler {

    public RemoteConfigHelper helper;

    public LocalizedSettings configManager;

    public DeepLinkingParser deepLinkingParser;

    public AlroliaActivityNavigator navigator;

}
