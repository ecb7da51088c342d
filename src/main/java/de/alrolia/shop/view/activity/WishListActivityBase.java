/*
 * Base that gives an activity a lazily created Hilt activity component, which a
 * WishListActivityInjector registered in the constructor uses once to inject it. The same
 * component manager backs view model creation through Hilt's activity factory.
 */
package de.alrolia.shop.view.activity;

import de.alrolia.shop.presenter.BasePresenter;
import interactors.Interactor;
import app.home.view.UserDataView;

public abstract class WishListActivityBase<P extends BasePresenter<V, ? extends Interactor>, V extends UserDataView> extends BaseNavigationActivity<P, V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked first check in generatedComponent() sees a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public WishListActivityBase() {
    super();

    // Registered in the constructor so it is in place before the activity's context becomes
    // available.
    addOnContextAvailableListener(new WishListActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked lazy creation of the component manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, which it gets as its fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
