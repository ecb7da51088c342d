/*
 * Supplies the second-hand activity's Hilt component while extending FragmentActivity directly.
 * Its constructor registers a SecondHandActivityInjector that injects members on the first context
 * callback. generatedComponent builds the component manager lazily, once, under componentLock.
 */
package de.alrolia.shop.view.activity;

public abstract class SecondHandActivityBase extends androidx.fragment.app.FragmentActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Once the injector sets it, later context callbacks leave the activity's members as they are.
   */
  public boolean injected = false;

  public SecondHandActivityBase() {
    super();

    addOnContextAvailableListener(new SecondHandActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked lazy creation of the component manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Built from this activity, so the manager's component is tied to this instance.
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps FragmentActivity's own default factory in Hilt's activity factory, so Hilt view models
    // resolve by default.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
