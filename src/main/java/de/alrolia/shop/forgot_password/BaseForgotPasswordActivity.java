package de.alrolia.shop.forgot_password;

import androidx.lifecycle.ViewModelProvider;

import de.alrolia.shop.view.activity.BaseActivity;

public abstract class BaseForgotPasswordActivity extends BaseActivity implements tk.b_2 {
    public volatile qk.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseForgotPasswordActivity() {
        // This object leaves the constructor before subclass constructors run; the listener
        // touches only this class's injected flag and E().
        this.V2(new ForgotPasswordActivityListener((BaseForgotPasswordActivity) this));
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
