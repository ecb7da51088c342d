/*
 * Dialog-fragment counterpart of the Hilt fragment base. Either onAttach overload creates the
 * context wrapper and then injects once through the component, which generatedComponent creates on
 * demand. getContext, the layout inflater and the ViewModel factory are routed through Hilt so
 * that content inflated or created by the dialog is tied to the component. The component and the
 * context wrapper are each created at most once per instance.
 */
package de.alrolia.shop.view.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltCountriesDialog extends androidx.fragment.app.DialogFragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public HiltCountriesDialog(int layoutId) {
        super(layoutId);
    }

    public HiltCountriesDialog() {
        super();
    }

    /**
     * Component-aware wrapper around the host context; null until the first ensureContext call.
     */
    public ContextWrapper componentContext;

    public boolean contextInjected;
    /**
     * Volatile so that the unlocked first read in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The second null check under componentLock keeps concurrent first calls from creating two
        // managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContext() {
        if (componentContext == null) {
            // Both fields are set together, only on the first call; later calls leave the stored
            // wrapper and flag unchanged.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Reattaching to a different activity while a wrapper exists fails here instead of reusing
        // a wrapper bound to the old one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained."
        );
        ensureContext();
        // The flag guards injection, so a detach followed by a reattach does not inject a second
        // time.
        if (!injected) {
            injected = true;
            // The component must implement CountriesDialogInjector and the subclass must be a
            // CountriesDialog, or these casts throw ClassCastException.
            CountriesDialogInjector injector = (CountriesDialogInjector) generatedComponent();
            CountriesDialog dialog = (CountriesDialog) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            CountriesDialogInjector injector = (CountriesDialogInjector) generatedComponent();
            CountriesDialog dialog = (CountriesDialog) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // After detach, the framework context is null and null is returned, unless contextInjected
        // is true, in which case the wrapper is kept.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }
}
