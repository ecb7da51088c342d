package de.alrolia.shop.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import interactors.Interactor;
import mvp.MvpPresenter;
import base.BaseView;

/**
 * Base of InjectedMvpFragment. It injects it once through FragmentInjector on attach and returns a
 * wrapped context and inflater.
 */
public abstract class InjectableMvpFragment<P extends MvpPresenter<V, ? extends Interactor>, V extends BaseView>
        extends BaseSnackbarFragment<P, V>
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
        // The volatile field plus the second null test under the lock give exactly one manager,
        // even with concurrent first calls.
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
        // Passes on the first attach, when the wrapper is still null, or when the wrapper maps
        // back to the same activity object. The wrapper is never cleared, so reattaching elsewhere
        // fails.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Must follow super.onAttach, or the wrapper would be built from a null context.
        initContext();
        // The flag is set before inject, so later attaches and the second overload never inject
        // again. A throwing inject is not retried.
        if (!injected) {
            injected = true;
            ArgsInjector oi = (ArgsInjector) generatedComponent();
            // Throws ClassCastException unless the component is a FragmentInjector and this is an
            // InjectedMvpFragment.
            oi.inject((ShopHolderFragment)this);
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
            ArgsInjector oi = (ArgsInjector) generatedComponent();
            oi.inject((ShopHolderFragment)this);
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
        // The clone gives inflated views the wrapper bound to this fragment.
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
        // Null before any attach. Later the cached wrapper is returned, even with no host context,
        // when contextFromHilt is true.
        if (super.getContext() == null && !contextFromHilt) {
            return null;
        }
        initContext();
        return componentContext;
    }

    private void initContext() {
        if (componentContext == null) {
            // Only the first call builds the wrapper. contextFromHilt is fixed at that moment.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromHilt = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
