/*
 * The activity component is cast to this injector to inject PremiumCampaignActivity.
 */
package de.alrolia.shop.premium_campaigns.ui;

public interface PremiumCampaignActivityInjector {
  void injectPremiumCampaignActivity(de.alrolia.shop.premium_campaigns.ui.PremiumCampaignActivity premiumCampaignActivity);
}
