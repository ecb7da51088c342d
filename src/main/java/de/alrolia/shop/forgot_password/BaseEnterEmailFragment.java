/*
 * Base fragment that gives a fragment Hilt injection through EnterEmailEntryPoint, run once on
 * first attach. Context handling is funnelled through initComponentContext, which wraps the
 * superclass context together with this fragment once and keeps that wrapper. getContext, both
 * onAttach overloads and onGetLayoutInflater rely on that wrapper or on one like it. A
 * FragmentComponentManager is created lazily, under componentLock, the first time
 * generatedComponent runs. Default ViewModel creation goes through Hilt's fragment factory, with
 * the superclass factory passed in as well.
 */
package de.alrolia.shop.forgot_password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseEnterEmailFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Null until initComponentContext first runs; after that getContext hands out this wrapper and
     * not the host context.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * volatile, paired with componentLock, so the lazily created manager is seen fully built by
     * every thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Checked and set before injecting in both onAttach overloads, so the entry point's inject
     * runs at most once per instance.
     */
    public boolean injected = false;

    public BaseEnterEmailFragment() {
    }

    public BaseEnterEmailFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // With no host context, null comes back only if hasComponentContext is false; otherwise
        // the stored wrapper is used.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = componentContext;
        // An existing wrapper must point at the activity now attaching; attaching this instance to
        // a different activity makes checkState throw.
        Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((EnterEmailEntryPoint) generatedComponent()).inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((EnterEmailEntryPoint) generatedComponent()).inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a context wrapper bound to this fragment, so views built from it see
        // that wrapper as their context.
        return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper; a later host change is caught by the activity
        // check in onAttach(Activity).
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // Read from the superclass context at build time; true lets getContext keep returning
            // the wrapper once the host context is gone.
            hasComponentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean hasComponentContext;

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists; the second, inside the lock,
        // prevents two managers being built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
