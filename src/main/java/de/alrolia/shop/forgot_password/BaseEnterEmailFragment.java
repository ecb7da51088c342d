package de.alrolia.shop.forgot_password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.compose.foundation.text.x_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseEnterEmailFragment extends Fragment implements tk.b_2 {
    public qk.h_2 componentContext;
    public volatile qk.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseEnterEmailFragment() {
    }

    public BaseEnterEmailFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no host context and no wrapper was flagged; otherwise
        // it returns the wrapper, never the bare host context.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        qk.h_2 wrapper = componentContext;
        // Passes only if no wrapper exists yet or qk.f_2.b(wrapper) yields this same activity.
        x_2.N(
                wrapper == null || qk.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // The flag is set before inject, so inject runs once per instance even if both onAttach
        // overloads run or inject throws.
        if (!injected) {
            injected = true;
            ((EnterEmailEntryPoint) E()).inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((EnterEmailEntryPoint) E()).inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(new qk.h_2(original, this));
    }

    public final void initComponentContext() {
        // Built once; hasComponentContext is not recomputed on later calls.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new qk.h_2(context, this);
            hasComponentContext = nk.a_2.a(super.getContext());
        }
    }

    public boolean hasComponentContext;

    @Override
    public final Object E() {
        // The volatile field plus the second check under the lock give one manager per fragment
        // across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new qk.f_2(this);
                }
            }
        }
        return componentManager.E();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pk.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
