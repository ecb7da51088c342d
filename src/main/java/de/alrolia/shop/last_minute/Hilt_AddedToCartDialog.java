/*
 * On the first onAttach, inject() sets the flag and asks generatedComponent() for the component,
 * which a FragmentComponentManager builds lazily under componentLock. That component, cast to
 * AddedToCartDialogInjectTarget, fills the dialog's members. Later calls reuse the same manager.
 */
package de.alrolia.shop.last_minute;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injecting base of AddedToCartDialog: injects the dialog once, on first attach, and makes its view
 * models through the activity's view-model factory.
 */
public abstract class Hilt_AddedToCartDialog extends DialogFragment implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection comes after super.onAttach because the fragment's component is built from its host
    // activity's, which is reachable only once the fragment is attached.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so attaching the same instance again skips
      // injection.
      injected = true;
      ((AddedToCartDialogInjectTarget) generatedComponent()).injectAddedToCartDialog((AddedToCartDialog) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
