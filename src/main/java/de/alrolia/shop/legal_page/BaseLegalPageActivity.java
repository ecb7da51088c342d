package de.alrolia.shop.legal_page;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseLegalPageActivity extends androidx.fragment.app.FragmentActivity implements tk.b_2 {
    public volatile qk.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseLegalPageActivity() {
        // This object leaves the constructor before subclass constructors run; the listener uses
        // only this class's fields.
        this.V2(new LegalPageActivityListener((BaseLegalPageActivity) this));
    }

    @Override
    public final Object E() {
        // The volatile field and the recheck under the lock create exactly one manager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return pk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
