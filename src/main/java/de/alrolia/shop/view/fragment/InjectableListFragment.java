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
 * Base of ReturnsFragment2. It injects once through ViewInjector on attach and supplies a wrapped
 * context, inflater and ViewModel factory.
 */
public abstract class InjectableListFragment extends Fragment
        implements tk.b_2 {
    /** Context wrapper returned as the fragment's context. */
    public qk.h_2 componentContext;

    /** Lazily created manager of the component returned by {@link #E()}. */
    public volatile qk.f_2 componentManager;

    /** The lock for creating the component manager. */
    public final Object componentLock = new Object();

    /** Whether {@link #getContext()} returns the wrapper even when the fragment has no context of its own. */
    public boolean contextFromHilt;

    /** Whether the fragment is injected. */
    public boolean injected = false;

    @Override
    public final Object E() {
        // The volatile field with a locked second null test yields one manager, even under
        // concurrent first calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new qk.f_2(this);
                }
            }
        }
        return componentManager.E();
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when the wrapper is null, or when the wrapper maps back to
        // this same activity. The wrapper is never cleared.
        androidx.compose.foundation.text.x_2.N(
                componentContext == null
                        || qk.f_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // After super.onAttach, so the wrapper gets the attached host and not null.
        initContext();
        // Flag first: either overload, or a later attach, finds it set and skips injection. A
        // throwing inject is not retried.
        if(!injected) {
            injected = true;
            ViewInjector oi = (ViewInjector) E();
            // Throws ClassCastException unless the component implements ViewInjector and this is a
            // ReturnsFragment2.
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
            ViewInjector oi = (ViewInjector) E();
            oi.inject((ReturnsFragment2) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views the wrapper bound to this fragment.
        return layoutInflater.cloneInContext(
                new qk.h_2(layoutInflater, this));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Null before attach. Later the cached wrapper is returned, even with no host context if
        // contextFromHilt is true.
        if (super.getContext() == null && !contextFromHilt) {
            return null;
        }
        initContext();
        return componentContext;
    }

    private void initContext() {
        // Built on the first call only.
        if (componentContext == null) {
            componentContext = new qk.h_2(super.getContext(), this);
            contextFromHilt = nk.a_2.a(super.getContext());
        }
    }
}
