package de.alrolia.shop.view.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.compose.foundation.text.x_2;
import androidx.lifecycle.c1_2;

import qk.f_2;
import qk.h_2;

/**
 * Base whose members are injected once, on whichever attach callback runs first; the casts require
 * the runtime class to be CountriesDialog.
 */
public abstract class HiltCountriesDialog extends androidx.fragment.app.DialogFragment
        implements tk.b_2 {

    public HiltCountriesDialog(int layoutId) {
        super(layoutId);
    }

    public HiltCountriesDialog() {
        super();
    }

    public h_2 componentContext;

    public boolean contextInjected;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object E() {
        // Double-checked locking: the volatile field lets threads that skip the lock see a fully
        // built instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.E();
    }

    public final void ensureContext() {
        // The wrapper is built once and reused; contextInjected is read from the same base context
        // at that moment.
        if (componentContext == null) {
            componentContext = new h_2(super.o1(), this);
            contextInjected = nk.a_2.a(super.o1());
        }
    }

    @Override
    public final void T2(Activity activity) {
        h0 = true;
        h_2 contextWrapper = componentContext;
        // Re-attaching passes only if no wrapper exists yet or it wraps this same activity.
        x_2.N(
                contextWrapper == null || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained."
        );
        ensureContext();
        // Both attach callbacks reach here, so the flag limits injection to one run.
        if (!injected) {
            injected = true;
            CountriesDialogInjector injector = (CountriesDialogInjector) E();
            CountriesDialog dialog = (CountriesDialog) this;
            injector.inject();
        }
    }

    @Override
    public final void U2(Context context) {
        super.U2(context);
        ensureContext();
        if (!injected) {
            injected = true;
            CountriesDialogInjector injector = (CountriesDialogInjector) E();
            CountriesDialog dialog = (CountriesDialog) this;
            injector.inject();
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
        // Before attachment, with no injected context, null is returned instead of a wrapper.
        if (super.o1() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }
}
