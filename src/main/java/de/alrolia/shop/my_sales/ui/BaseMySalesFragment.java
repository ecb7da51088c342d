/*
 * Connects the sales fragment to Hilt. On attach, it builds a context wrapper bound to this
 * fragment and then injects the fragment through the fragment component, cast to
 * MySalesFragmentInjector. getContext and onGetLayoutInflater return wrapped contexts, so inflated
 * views get a context that wraps this fragment. Both onAttach overloads repeat the same steps, and
 * the injected flag limits injection to one call when the framework invokes both.
 */
package de.alrolia.shop.my_sales.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

public abstract class BaseMySalesFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public BaseMySalesFragment() {
    }

    public BaseMySalesFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Context wrapper returned by o1(), created once in initHiltContext().
    public ContextWrapper hiltContextWrapper;

    /**
     * Read once from the host context when the wrapper is built; when true, getContext keeps
     * returning the wrapper after super.getContext() has become null.
     */
    public boolean hasHiltContext;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    // Lock guarding the lazy creation of componentManager.
    public final Object componentManagerLock = new Object();

    /**
     * Shared by both onAttach overloads, so whichever runs second skips injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity, so
        // a fragment instance attached to a new host fails here instead of reusing the old
        // wrapper.
        Preconditions.checkState(hiltContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
        initHiltContext();
        if (!injected) {
            injected = true;
            ((MySalesFragmentInjector) generatedComponent()).injectMySalesFragment((MySalesFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        // Same steps as the Activity overload but without the host check; only the flag decides
        // whether injection runs.
        if (!injected) {
            injected = true;
            ((MySalesFragmentInjector) generatedComponent()).injectMySalesFragment((MySalesFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Before the first attach both conditions hold and null is returned, as a plain Fragment
        // would do.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initHiltContext();
        return hiltContextWrapper;
    }

    /**
     * Uses super.getContext() because getContext() calls back into this method and would recurse.
     */
    public final void initHiltContext() {
        if (hiltContextWrapper == null) {
            hiltContextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(),
                    this);
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }
}
