package de.alrolia.shop.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.compose.foundation.text.x_2;
import androidx.lifecycle.ViewModelProvider;

import holders.GeneratedComponentOwner;
import interactors.Interactor;
import base.BaseView;
import mvp.MvpPresenter;

/**
 * Hilt base for SettingsFragment, inserted above the snackbar fragment. It injects the fragment
 * once, on first attach.
 */
public abstract class HiltSnackbarFragmentBase<P extends MvpPresenter<V, ? extends Interactor>, V extends BaseView>
        extends BaseSnackbarFragment<P, V>
        implements GeneratedComponentOwner {
    public components.HiltContextWrapper componentManager;
    public volatile components.ComponentManager generatedComponent;
    public boolean contextWrapperCreated;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltSnackbarFragmentBase() {
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets other threads see the created manager
        // without locking on every call.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new components.ComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    private void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new components.HiltContextWrapper(super.getContext(), this);
            contextWrapperCreated = contexts.HiltContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        components.HiltContextWrapper contextWrapper = componentManager;
        // Passes on the first attach, when no wrapper exists, or when the existing wrapper still
        // unwraps to this activity.
        x_2.N(
                contextWrapper == null || components.ComponentManager.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both overloads run for one attach, so this flag ensures a single injection. The cast
        // requires this to be a SettingsFragment; any other subclass throws ClassCastException.
        if (!injected) {
            injected = true;
            ((SettingsInjector)generatedComponent()).inject((SettingsFragment) this);
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((SettingsInjector)generatedComponent()).inject((SettingsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here receive the Hilt-wrapped context.
        return inflater.cloneInContext(new components.HiltContextWrapper(inflater, this));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return factories.ViewModelFactoryHelper.create(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only while unattached and before any Hilt context has been seen. Otherwise
        // it returns the wrapper, created on first use.
        if (super.getContext() == null && !contextWrapperCreated) { return null; }

        ensureComponentManager();
        return componentManager;
    }
}
