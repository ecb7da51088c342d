package de.alrolia.shop.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base class of {@link MyOrdersListingFragment}.
 */
public abstract class InjectableFragment extends Fragment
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

    /**
     * Leaves the layout unset, so the subclass supplies its own view.
     */
    public InjectableFragment() {
    }

    /**
     * Passes the layout id to Fragment, which inflates it as the default view.
     */
    public InjectableFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets the unlocked read see a fully built
        // manager, and the second null test under the lock stops two threads from each making one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        // Every call goes through the same manager instance.
        return componentManager.generatedComponent();
    }

    /**
     * Override onAttach for a Hilt Fragment, it guarantees the injection of the Fragment.
     */
    @CallSuper
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // True on the first attach, when no wrapper exists yet, or when the stored wrapper maps
        // back to this same activity instance. The wrapper is never cleared, so attaching to a
        // different activity makes it false.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Runs after super.onAttach, so super.getContext() already holds the host and the wrapper
        // is not built around null.
        initContext();
        // The flag is set before inject, so the other overload or a later attach never injects
        // again. If inject throws, the flag stays set and there is no retry.
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component implements MyOrdersInjector and this
            // is a MyOrdersListingFragment.
            MyOrdersInjector oi = (MyOrdersInjector) generatedComponent();
            oi.inject((MyOrdersListingFragment) this);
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
            MyOrdersInjector oi = (MyOrdersInjector) generatedComponent();
            oi.inject((MyOrdersListingFragment) this);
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
        // Views inflated through the clone get the wrapper built from this fragment as their
        // context.
        return layoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Wraps the default ViewModel factory of the fragment.
     */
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
        // Null before the first attach. Once the wrapper exists and contextFromHilt is true, the
        // wrapper is returned even when the host context is null.
        if (super.getContext() == null && !contextFromHilt) {
            return null;
        }
        initContext();
        return componentContext;
    }

    public final void initContext() {
        // Built once. Later attaches keep the first wrapper and the first contextFromHilt value.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromHilt = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
