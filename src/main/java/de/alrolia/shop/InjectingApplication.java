/*
 * Supplies the application's dependency component and injects the application with it at startup.
 * The component manager gets the component from a supplier that hands the application itself to
 * the context module. generatedComponent exposes that component, and onCreate casts it to an
 * injector and injects before the platform's own startup runs.
 */
package de.alrolia.shop;

import android.app.Application;
import appcontext.ContextModule;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class InjectingApplication extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
                @Override
                public GeneratedComponent get() {
                  return DaggerAppComponent.builder()
                      .ContextModule(new ContextModule(InjectingApplication.this)).build();
                }
              });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // The flag limits injection to one run per instance, and injection comes before super.onCreate
    // so that injected members are already set when the rest of startup runs.
    if (!injected) {
      injected = true;
      ApplicationInjector injector = (ApplicationInjector) generatedComponent();
      // This cast throws ClassCastException unless the running application is a
      // AlroliaApplication.
      injector.injectApplication((de.alrolia.shop.AlroliaApplication) this);
    }
    super.onCreate();
  }
}
