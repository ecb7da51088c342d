package de.alrolia.shop.view.activity;

import base.BaseView;
import de.alrolia.shop.model.preferences.AppPreferences;
import utils.RemoteConfigHelper;
import mvp.MvpPresenter;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injecting base of HomePageActivity.
 */
public abstract class BasePresenterActivity<P extends MvpPresenter<V, ?>, V extends BaseView> extends BaseNavigationActivity<P, V> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked read in generatedComponent() never sees a half-built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set by the injector so that the activity is injected only once.
   */
  public boolean injected = false;

  /**
   * Remote Config (with the QA switch isDemoUser) and the user's settings: the utils and preferences the injector sets.
   */
  public RemoteConfigHelper getFeatureConfig() {
    return getUtils();
  }

  public AppPreferences getUserPreferences() {
    return getPreferences();
  }

  public BasePresenterActivity() {
    super();
    addOnContextAvailableListener(new HomePageActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked lazy creation of the component manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
