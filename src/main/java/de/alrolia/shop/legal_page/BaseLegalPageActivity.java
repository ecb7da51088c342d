/*
 * Base FragmentActivity for Hilt injection. Its constructor registers a LegalPageActivityListener,
 * which injects through LegalPageEntryPoint when a context becomes available. An
 * ActivityComponentManager is created lazily on the first generatedComponent call. ViewModels come
 * from Hilt's activity factory, which also receives the superclass factory.
 */
package de.alrolia.shop.legal_page;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseLegalPageActivity extends androidx.fragment.app.FragmentActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared with LegalPageActivityListener, which sets it before the single injection.
     */
    public boolean injected = false;

    public BaseLegalPageActivity() {
        // Registered in the constructor so it exists before the context-available event is
        // dispatched.
        this.addOnContextAvailableListener(new LegalPageActivityListener((BaseLegalPageActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock ensures one manager per activity.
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
