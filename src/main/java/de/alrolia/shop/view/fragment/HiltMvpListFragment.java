package de.alrolia.shop.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import componentholder.GeneratedComponentOwner;
import componentmanager.ComponentManager;
import componentmanager.HiltContextWrapper;
import contextfix.HiltContextUtils;
import interactors.Interactor;
import mvp.MvpPresenter;
import base.BaseView;
import base.BaseProductsAdapter;
import viewmodelfactory.DefaultViewModelFactories;

/**
 * Builds its component on first use, injects itself as a StartPageFragment on attach, and hands
 * out a wrapped context.
 */
public abstract class HiltMvpListFragment<P extends MvpPresenter<V, ? extends Interactor>, V extends BaseView, A extends BaseProductsAdapter<?, ?>> extends BaseMvpFragment<P, V, A> implements GeneratedComponentOwner {

    public HiltContextWrapper componentContext;

    public boolean contextFixEnabled;
    /**
     * Volatile so the unlocked null check in generatedComponent never sees a half-built manager.
     */
    public volatile ComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            // Calls super.getContext() because getContext() here calls back into this method and
            // would recurse. The wrapper and the flag come only from the first base context.
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextFixEnabled = HiltContextUtils.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        this.h0 = true;
        HiltContextWrapper hiltContextWrapper = this.componentContext;
        // Passes on the first attach, or when the existing wrapper still resolves to this same
        // activity.
        androidx.compose.foundation.text.x_2.N(hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        // Set before injecting, so later attaches skip injection even if inject threw. The cast
        // needs this object to be a StartPageFragment.
        this.injected = true;
        ((StartPageInjector) generatedComponent()).inject((StartPageFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((StartPageInjector) generatedComponent()).inject((StartPageFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // The flag can only be true once a wrapper exists, so when detached with the flag on, the
        // earlier wrapper is returned instead of null.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
