/*
 * Supplies the return permissions activity's Hilt component on top of BaseActivity. The
 * constructor registers a ReturnPermissionsActivityInjector, which injects on the first context
 * callback using the component from generatedComponent. That method creates its manager lazily and
 * once, guarded by componentLock.
 */
package de.alrolia.shop.view.activity;

public abstract class ReturnPermissionsActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile, so the unlocked null check in generatedComponent never sees a partly built manager.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ReturnPermissionsActivityBase() {
    super();

    addOnContextAvailableListener(new ReturnPermissionsActivityInjector(this));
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
    // Hilt's activity factory wraps the inherited one and falls back to it for view models it does
    // not handle.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
