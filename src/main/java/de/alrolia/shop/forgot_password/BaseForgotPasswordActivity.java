/*
 * Base activity for Hilt injection. Its constructor registers a ForgotPasswordActivityListener,
 * which injects through ForgotPasswordEntryPoint when the activity's context becomes available.
 * generatedComponent builds one ActivityComponentManager lazily under componentLock. ViewModels
 * come from Hilt's activity factory, which is handed the superclass factory as well.
 */
package de.alrolia.shop.forgot_password;

import androidx.lifecycle.ViewModelProvider;

import de.alrolia.shop.view.activity.BaseActivity;

public abstract class BaseForgotPasswordActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared with ForgotPasswordActivityListener, which reads it and sets it before injecting.
     */
    public boolean injected = false;

    public BaseForgotPasswordActivity() {
        // Registered in the constructor so the listener is in place before the context-available
        // callback fires.
        this.addOnContextAvailableListener(new ForgotPasswordActivityListener((BaseForgotPasswordActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field keeps creation to a single
        // ActivityComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
