package de.alrolia.shop.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.compose.foundation.text.x_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.c1_2;

import qk.f_2;
import qk.h_2;

/**
 * Base for a fragment whose members are injected once, on whichever attach callback runs first;
 * the casts require the runtime class to be SHPagePreviewFragment.
 */
public abstract class HiltFragment extends Fragment
        implements tk.b_2 {

    public h_2 componentContext;

    public boolean contextInjected;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFragment(int layoutId) {
        super(layoutId);
    }

    public HiltFragment() {
        super();
    }

    @Override
    public final Object E() {
        // Double-checked locking: componentManager is volatile, so a thread that skips the lock
        // still sees a fully built instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.E();
    }

    @Override
    public final void T2(Activity activity) {
        h0 = true;
        h_2 contextWrapper = componentContext;
        // Re-attaching passes only if no wrapper exists yet or the existing one was built over
        // this same activity.
        x_2.N(contextWrapper == null || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContext();
        // Both attach callbacks reach here, so this flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            ((SHPagePreviewInjector) E()).inject((SHPagePreviewFragment) this);
        }
    }

    @Override
    public final void U2(Context context) {
        super.U2(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ((SHPagePreviewInjector) E()).inject((SHPagePreviewFragment) this);
        }
    }

    @Override
    public final LayoutInflater a3(Bundle savedInstanceState) {
        LayoutInflater inflater = super.a3(savedInstanceState);
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final c1_2.b_2 e0() {
        return pk.a_2.b(this, super.e0());
    }

    @Override
    public final Context o1() {
        // Before attachment, with no injected context, null is returned rather than wrapping a
        // missing base.
        if (super.o1() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    public final void ensureContext() {
        if (componentContext == null) {
            componentContext = new h_2(super.o1(), this);
            contextInjected = nk.a_2.a(super.o1());
        }
    }
}
