/*
 * Injects a BasePremiumCampaignActivity through its component when the context becomes available,
 * at most once per activity, because the activity's injected flag is checked and set first.
 */
package de.alrolia.shop.premium_campaigns.ui;

// Injects the premium campaign activity once its context becomes available.
public final class PremiumCampaignInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BasePremiumCampaignActivity activity;

    public PremiumCampaignInjectListener(BasePremiumCampaignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        BasePremiumCampaignActivity basePremiumCampaignActivity = this.activity;
        if (basePremiumCampaignActivity.injected) {
            return;
        }
        // The flag is set before the call, and the cast expects the activity to be a
        // PremiumCampaignActivity.
        basePremiumCampaignActivity.injected = true;
        ((PremiumCampaignActivityInjector) basePremiumCampaignActivity.generatedComponent()).injectPremiumCampaignActivity(
                (PremiumCampaignActivity) basePremiumCampaignActivity);
    }
}
