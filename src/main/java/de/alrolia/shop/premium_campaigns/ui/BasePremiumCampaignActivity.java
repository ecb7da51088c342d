package de.alrolia.shop.premium_campaigns.ui;

import androidx.lifecycle.c1_2;

public abstract class BasePremiumCampaignActivity extends androidx.fragment.app.FragmentActivity implements tk.b_2 {
    public BasePremiumCampaignActivity() {
        // Field initializers below run before this body, so the lock exists and injected is
        // already false here.
        V2(new de.alrolia.shop.premium_campaigns.ui.PremiumCampaignInjectListener(this));
    }

    /**
     * volatile lets the unlocked check in E() see a finished manager.
     */
    public volatile qk.a_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final Object E() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
