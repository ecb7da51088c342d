/*
 * Hilt wiring for the seller account settings fragment. When attached, it wraps the host context
 * in a wrapper tied to this fragment and then injects the fragment once through the fragment
 * component, cast to MySellerAccountSettingsFragmentInjector. Later, getContext and the layout
 * inflater hand out wrapped contexts in place of the raw host context. The two onAttach overloads
 * do the same work, and they share the injected flag so that injection runs a single time.
 */
package de.alrolia.shop.my_seller_account.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

public abstract class BaseMySellerAccountSettingsFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public BaseMySellerAccountSettingsFragment() {
    }

    public BaseMySellerAccountSettingsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Context wrapper returned by o1(), created once in initHiltContext().
    public ContextWrapper hiltContextWrapper;

    /**
     * Computed once when the wrapper is built; if true, getContext still returns the wrapper when
     * super.getContext() is null, for example after detach.
     */
    public boolean hasHiltContext;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    // Lock guarding the lazy creation of componentManager.
    public final Object componentManagerLock = new Object();

    /**
     * Checked and set by both onAttach overloads; injection happens only on the first attach that
     * sees it false.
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
        // Throws IllegalStateException when an existing wrapper belongs to another activity, so
        // this fragment instance cannot be attached to a second host.
        Preconditions.checkState(hiltContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
        // The wrapper is created before injection, and initHiltContext does nothing once it
        // exists, so repeated attaches keep the same wrapper.
        initHiltContext();
        if (!injected) {
            injected = true;
            ((MySellerAccountSettingsFragmentInjector) generatedComponent()).injectMySellerAccountSettingsFragment((MySellerAccountSettingsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        if (!injected) {
            injected = true;
            ((MySellerAccountSettingsFragmentInjector) generatedComponent()).injectMySellerAccountSettingsFragment((MySellerAccountSettingsFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper around the inflater's own context, so views inflated
        // by this fragment receive a context that wraps it.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no host context and the flag is false; otherwise it
        // makes sure the wrapper exists.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initHiltContext();
        return hiltContextWrapper;
    }

    /**
     * Must read super.getContext(), because the overridden getContext() calls this method.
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
