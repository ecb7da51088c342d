package de.alrolia.shop.second_hand.secondhand_notification;

import android.os.Bundle;

import de.alrolia.shop.view.activity.BaseActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injecting base of SecondHandNotificationActivity: holds its presenter and hands it the intent extras.
 */
public abstract class SecondHandNotificationActivityBase<P, V> extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked read in generatedComponent() never sees a half-built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set by the injector so that the activity is injected only once.
   */
  public boolean injected = false;

  public SecondHandNotificationActivityBase() {
    super();
    addOnContextAvailableListener(new SecondHandNotificationActivityInjector(this));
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

  /**
   * Set by the injector; null until then.
   */
  public P presenter;

  /**
   * The screen dependencies the injector sets, as on BaseNavigationActivity.
   */
  public de.alrolia.shop.view.navigator.AlroliaActivityNavigator navigator;
  public utils.KeyboardUtil keyboardUtil;
  public de.alrolia.shop.view.utils.ScarcityLabelFormatter viewUtils;
  public de.alrolia.shop.common.PriceFormatter analytics;
  public de.alrolia.shop.model.preferences.AppPreferences preferences;
  public de.alrolia.shop.use_cases.DeviceTokenStore useCases;
  public de.alrolia.shop.model.utils.ModelUtils modelUtils;
  public utils.RemoteConfigHelper utils;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle extras = getIntent() == null ? null : getIntent().getExtras();
    if (extras != null) {
      handleExtras(extras);
    }
  }

  /**
   * Called from onCreate with the intent's extras, when it has any.
   */
  public void handleExtras(Bundle extras) {
  }
}
