/*
 * Supplies the product list activity's Hilt component while extending BaseNavigationActivity with
 * its presenter and view parameters. The constructor registers a ProductListActivityInjector,
 * which runs injection on the first context callback by asking generatedComponent for the
 * component. The manager behind it is created once, lazily, under componentLock.
 */
package de.alrolia.shop.view.activity;

import de.alrolia.shop.presenter.BasePresenter;
import interactors.Interactor;
import app.home.view.UserDataView;

public abstract class ProductListActivityBase<P extends BasePresenter<V, ? extends Interactor>, V extends UserDataView> extends BaseNavigationActivity<P, V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guard flag owned by the injector, which sets it before injecting so the work happens once per
   * instance.
   */
  public boolean injected = false;

  public ProductListActivityBase() {
    super();

    addOnContextAvailableListener(new ProductListActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked lazy creation of the component manager.
    if (componentManager == null) {
      // Only the thread that wins the lock builds the manager; the inner null check stops a second
      // one from being built after a race.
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
    // Lets Hilt's view model factory serve view models requested without an explicit factory,
    // delegating to the inherited factory otherwise.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
