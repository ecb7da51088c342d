package de.alrolia.shop.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.compose.foundation.text.x_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import holders.GeneratedComponentOwner;

/**
 * Hilt base for SecondHandSizeFragment. It wraps the fragment's context and injects the fragment
 * once, on first attach.
 */
public abstract class HiltSecondHandSizeBase extends Fragment implements GeneratedComponentOwner {
    public components.HiltContextWrapper componentManager;
    public volatile components.ComponentManager generatedComponent;
    public boolean contextWrapperCreated;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltSecondHandSizeBase() {
    }

    public HiltSecondHandSizeBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the created manager visible to other
        // threads without taking the lock on every call.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new components.ComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new components.HiltContextWrapper(super.getContext(), this);
            contextWrapperCreated = contexts.HiltContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        components.HiltContextWrapper contextWrapper = componentManager;
        // Passes on the first attach, when no wrapper exists yet, or when the existing wrapper
        // still unwraps to this activity.
        x_2.N(
                contextWrapper == null || components.ComponentManager.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The Context overload calls the Activity overload, so both run for a single attach; this
        // flag keeps injection to one call. It is set before injecting, so an injection that
        // throws is not retried.
        if (!injected) {
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            SecondHandSizeFragment fragment = (SecondHandSizeFragment) this;
            entryPoint.injectSecondHandSizeFragment();
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            SecondHandSizeFragment fragment = (SecondHandSizeFragment) this;
            entryPoint.injectSecondHandSizeFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive the Hilt wrapper as their context.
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
