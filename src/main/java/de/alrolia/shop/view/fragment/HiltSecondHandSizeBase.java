/*
 * Hooks Hilt into a fragment that must be a SecondHandSizeFragment by running
 * FragmentEntryPoint.inject on the first attach. Its FragmentComponentManager is created on demand
 * under a lock. The host context is replaced by a Hilt wrapper built the first time it is needed,
 * and that wrapper also feeds the cloned layout inflater. The default ViewModel factory is wrapped
 * so Hilt can supply ViewModels.
 */
package de.alrolia.shop.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSecondHandSizeBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context; stays null until the first attach or getContext call builds
     * it.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Volatile so a manager created under componentLock is seen fully constructed by any thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    public boolean contextWrapperCreated;
    public final Object componentLock = new Object();
    /**
     * One-shot guard: the first onAttach to reach it injects, and later ones skip.
     */
    public boolean injected = false;

    public HiltSecondHandSizeBase() {
    }

    public HiltSecondHandSizeBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, together with the wrapper, and governs getContext's behaviour
            // after detachment.
            contextWrapperCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = componentManager;
        // A previous wrapper tied to another activity means the fragment was retained across
        // hosts, which fails this check.
        Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            SecondHandSizeFragment fragment = (SecondHandSizeFragment) this;
            entryPoint.inject();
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
            entryPoint.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the Hilt wrapper, so views created from it resolve Hilt
        // contexts.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory takes ViewModel requests first, with the default factory as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Gives null when detached while the flag is false; in every other case it returns the
        // stored or newly built wrapper.
        if (super.getContext() == null && !contextWrapperCreated) { return null; }

        ensureComponentManager();
        return componentManager;
    }
}
