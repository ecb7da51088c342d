package de.alrolia.shop.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base class of {@link ReturnCarrierFragment}.
 */
public abstract class ReturnCarrierInjectableFragment extends Fragment
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /** Context wrapper returned as the fragment's context. */
    public android.content.ContextWrapper componentContext;

    /** Lazily created manager of the component returned by {@link #E()}. */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /** The lock for creating the component manager. */
    public final Object componentLock = new Object();

    /** Whether {@link #getContext()} returns the wrapper even when the fragment has no context of its own. */
    public boolean contextFromHilt;

    /** Whether the fragment is injected. */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile read avoids locking once set, and the locked
        // second test keeps racing threads to one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Override onAttach for a Hilt Fragment, it guarantees the injection of the Fragment.
     */
    @CallSuper
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // True on the first attach, when there is no wrapper, or when the kept wrapper maps back
        // to the same activity instance. The wrapper is never dropped, so a different activity
        // makes it false.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Runs after super.onAttach, so the wrapper is built from the attached host, not null.
        initContext();
        // The flag is set before injecting, so only the first of the attach calls injects. A
        // failed inject is not retried.
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component implements ReturnCarrierInjector.
            NoArgInjector2 injector = (NoArgInjector2) generatedComponent();
            ReturnCarrierFragment fragment = (ReturnCarrierFragment) this;
            injector.inject();
        }
    }

    /**
     * Override onAttach for a Hilt Fragment, it guarantees the injection of the Fragment.
     */
    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            NoArgInjector2 injector = (NoArgInjector2) generatedComponent();
            ReturnCarrierFragment fragment = (ReturnCarrierFragment) this;
            injector.inject();
        }
    }

    /**
     * Clones a {@link LayoutInflater} and overrides the base context with a
     * {@link qk.h_2}.
     */
    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapper tied to this fragment as their context.
        return layoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Wraps the default ViewModel factory of the fragment.
     */
    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Gets the component context for the Fragment.
     */
    @Nullable
    @Override
    public final Context getContext() {
        // Null before the first attach. Afterwards the cached wrapper is returned, and it is still
        // returned with no host context when contextFromHilt is true.
        if (super.getContext() == null && !contextFromHilt) {
            return null;
        }
        initContext();
        return componentContext;
    }

    public final void initContext() {
        // Built once. Neither the wrapper nor contextFromHilt changes on later attaches.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromHilt = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
