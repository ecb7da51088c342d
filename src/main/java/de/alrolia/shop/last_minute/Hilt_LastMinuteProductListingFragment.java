/*
 * On the first onAttach the attached context is wrapped with this fragment's component, and then
 * the fragment is injected through LastMinuteProductListingInjectTarget. getContext hands out that
 * wrapper, and onGetLayoutInflater inflates through a similar wrapper, so lookups and views made
 * from either reach the fragment's component. The component comes from a FragmentComponentManager
 * that is created at most once under componentLock.
 */
package de.alrolia.shop.last_minute;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injecting base of LastMinuteProductListingFragment: wraps the fragment's context with its
 * component and injects the fragment once, on first attach.
 */
public abstract class Hilt_LastMinuteProductListingFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context is wrapped before injecting, so getContext returns the component-aware wrapper
    // from attach onwards.
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Before attach there is no context to wrap.
    if (super.getContext() == null) {
      // Before attach, or after detach, callers get null rather than a wrapper around nothing.
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context tied to it, so views that take part in Hilt
    // injection can reach the fragment's component, not only the activity's.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper is built once; every later call returns this same object.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked lazy creation of the component manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Injects at most once per fragment.
   */
  protected void inject() {
    if (!injected) {
      // Set before the injector call, so any later attach finds it true and returns at once.
      injected = true;
      ((LastMinuteProductListingInjectTarget) generatedComponent()).injectLastMinuteProductListingFragment((LastMinuteProductListingFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
