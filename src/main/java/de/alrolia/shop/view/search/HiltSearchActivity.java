package de.alrolia.shop.view.search;

import androidx.lifecycle.c1_2;

import de.alrolia.shop.presenter.BasePresenter;
import de.alrolia.shop.view.activity.BaseNavigationActivity;

public abstract class HiltSearchActivity<P extends BasePresenter<V, ? extends in.a_2>, V extends zl.b_2> extends BaseNavigationActivity<P, V> implements tk.b_2 {

    public volatile qk.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected;

    public HiltSearchActivity() {
        super();
        this.injected = false;
        // The listener is registered in the constructor, so it exists before any other use of the
        // instance; injected starts false so it runs once.
        V2(new SearchActivityInjectionListener(this));

    }

    @Override
    public final Object E() {
        // Double-checked locking on a volatile field, so exactly one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new qk.a_2(this);
                }
            }
        }
        return componentManager.E();
    }

    @Override
    public final c1_2.b_2 e0() {
        return pk.a_2.a(this, super.e0());
    }
}
