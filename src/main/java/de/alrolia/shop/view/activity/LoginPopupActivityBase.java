/*
 * Supplies the login popup activity's Hilt component on top of BaseNavigationActivity, passing its
 * presenter and view type parameters straight through. The constructor registers a
 * LoginPopupActivityInjector for the first context callback. generatedComponent builds the
 * component manager lazily, once, under componentLock, and hands every caller the component it
 * holds.
 */
package de.alrolia.shop.view.activity;

import interactors.Interactor;
import mvp.MvpPresenter;
import base.BaseView;

public abstract class LoginPopupActivityBase<P extends MvpPresenter<V, ? extends Interactor>, V extends BaseView> extends BaseNavigationActivity<P, V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Turned true by the injector just before it injects, which keeps injection to one run per
   * activity instance.
   */
  public boolean injected = false;

  public LoginPopupActivityBase() {
    super();

    addOnContextAvailableListener(new LoginPopupActivityInjector(this));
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
    // ViewModelProvider instances built without an explicit factory use this one, so Hilt-provided
    // view models resolve here.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
