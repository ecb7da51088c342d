/*
 * Hilt base for an MVP fragment on BaseMvpFragment with a products adapter type parameter, which
 * must be a WishlistProductFragment at runtime. Attaching builds a cached Hilt context wrapper and
 * lazily creates one FragmentComponentManager. It then injects through WishlistProductInjector
 * once, as tracked by injected. getContext, inflation and the ViewModel factory then go through
 * the wrapper and component.
 */
package de.alrolia.shop.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import interactors.Interactor;
import mvp.MvpPresenter;
import base.BaseView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltWishlistProductBaseFragment<P extends MvpPresenter<V, ? extends Interactor>, V extends BaseView, A extends base.BaseProductsAdapter<?, ?>> extends BaseMvpFragment<P, V, A> implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    public boolean contextFixEnabled;
    /**
     * Lazily created by generatedComponent; it stays null until something asks for the component.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the unwrapped host context right when the wrapper is made; later
            // getContext calls depend on it.
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        // Example: attached to activity A and then to B without a new instance, the cached wrapper
        // still resolves to A and the check fails.
        dagger.hilt.internal.Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        // Raised before injecting, so later attaches skip injection even if this one threw.
        // Casting through Object removes the compile-time type check, so whether this is a
        // WishlistProductFragment is decided only at runtime.
        this.injected = true;
        ((WishlistProductInjector) generatedComponent()).inject((WishlistProductFragment) (Object) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((WishlistProductInjector) generatedComponent()).inject((WishlistProductFragment) (Object) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null comes back only when the host context is missing and contextFixEnabled is false;
        // otherwise the cached wrapper is returned, built first if absent.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
