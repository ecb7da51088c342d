/*
 * Gives a plain fragment a Hilt component, a context wrapper and one-time member injection. Each
 * attach first builds the wrapper if it is missing. On the first attach only, it casts the lazily
 * made component to ViewInjector and injects this as a ReturnsFragment2. getContext() hands out
 * the cached wrapper, while the inflater and the ViewModel factory go through Hilt.
 */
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

public abstract class InjectableListFragment extends Fragment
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
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * recheck under componentLock stops two racing threads from each building one.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment reattaches to another activity, since the wrapper cached from
        // the first host is never rebuilt.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        // androidx's onAttach(Context) calls onAttach(Activity) for an activity host, so both
        // overloads run on one attach and the flag lets only the first inject. The casts throw
        // unless the component is a ViewInjector and this is a ReturnsFragment2.
        if(!injected) {
            injected = true;
            ViewInjector oi = (ViewInjector) generatedComponent();
            oi.inject((ReturnsFragment2) this);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContext();
        if(!injected) {
            injected = true;
            ViewInjector oi = (ViewInjector) generatedComponent();
            oi.inject((ReturnsFragment2) this);
        }
    }

    /**
     * Inflated views get a fresh wrapper over the inflater's context, bound to this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Without a host context this returns null, unless contextFromHilt was set, in which case
        // the cached wrapper is returned, for example after detach.
        if (super.getContext() == null && !contextFromHilt) {
            return null;
        }
        initContext();
        return componentContext;
    }

    /**
     * The first host context seen is kept for the fragment's lifetime, and contextFromHilt is read
     * from that same context.
     */
    private void initContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromHilt = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
