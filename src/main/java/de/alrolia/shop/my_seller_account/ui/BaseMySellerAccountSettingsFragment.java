package de.alrolia.shop.my_seller_account.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.compose.foundation.text.x_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.c1_2;

import qk.h_2;

public abstract class BaseMySellerAccountSettingsFragment extends Fragment implements tk.b_2 {

    public BaseMySellerAccountSettingsFragment() {
    }

    public BaseMySellerAccountSettingsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Context wrapper returned by o1(), created once in initHiltContext().
    public h_2 hiltContextWrapper;

    public boolean hasHiltContext;

    /**
     * volatile lets the unlocked first check in E() see a fully constructed manager.
     */
    public volatile qk.f_2 componentManager;

    // Lock guarding the lazy creation of componentManager.
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object E() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new qk.f_2(this);
                }
            }
        }
        return componentManager.E();
    }

    @Override
    public final void T2(Activity activity) {
        h0 = true;
        // Runs before initHiltContext(), while a first attach has no wrapper and always passes;
        // any later attach must resolve to the same activity.
        x_2.N(hiltContextWrapper == null || qk.f_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
        initHiltContext();
        // Either attach path may run first; the flag keeps injection to one call per fragment
        // instance.
        if (!injected) {
            injected = true;
            ((MySellerAccountSettingsFragmentInjector) E()).injectMySellerAccountSettingsFragment((MySellerAccountSettingsFragment) this);
        }
    }

    @Override
    public final void U2(Context context) {
        super.U2(context);
        initHiltContext();
        if (!injected) {
            injected = true;
            ((MySellerAccountSettingsFragmentInjector) E()).injectMySellerAccountSettingsFragment((MySellerAccountSettingsFragment) this);
        }
    }

    @Override
    public final c1_2.b_2 e0() {
        return pk.a_2.b(this, super.e0());
    }

    @Override
    public final LayoutInflater a3(Bundle savedInstanceState) {
        LayoutInflater inflater = super.a3(savedInstanceState);
        // A fresh h_2 is wrapped on each call, unlike hiltContextWrapper, which is built once.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final Context o1() {
        // Returns null only if the base context is null and hasHiltContext is false; otherwise the
        // cached wrapper comes back.
        if (super.o1() == null && !hasHiltContext) {
            return null;
        }
        initHiltContext();
        return hiltContextWrapper;
    }

    public final void initHiltContext() {
        if (hiltContextWrapper == null) {
            hiltContextWrapper = new h_2(super.o1(),
                    this);
            hasHiltContext = nk.a_2.a(
                    super.o1());
        }
    }
}
