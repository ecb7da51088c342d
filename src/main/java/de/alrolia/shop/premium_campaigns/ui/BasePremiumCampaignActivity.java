/*
 * Base activity for the premium campaign screen that connects it to Hilt. The constructor
 * registers a PremiumCampaignInjectListener, which injects the activity on the first context
 * callback. generatedComponent builds the activity component manager lazily under a lock, and
 * getDefaultViewModelProviderFactory wraps the default factory with Hilt's activity factory.
 */
package de.alrolia.shop.premium_campaigns.ui;

import androidx.lifecycle.ViewModelProvider;

public abstract class BasePremiumCampaignActivity extends androidx.fragment.app.FragmentActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public BasePremiumCampaignActivity() {
        addOnContextAvailableListener(new de.alrolia.shop.premium_campaigns.ui.PremiumCampaignInjectListener(this));
    }

    /**
     * Volatile, so the unlocked null check sees a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set by PremiumCampaignInjectListener; it stops a second injection of the same activity.
     */
    public boolean injected = false;

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
