package de.alrolia.shop.view.fragment;

/**
 * Injector contract that fills dependencies of a CampaignsHolderFragment instance.
 */
public interface CampaignsHolderInjector {
    void inject(CampaignsHolderFragment fragment);
}
