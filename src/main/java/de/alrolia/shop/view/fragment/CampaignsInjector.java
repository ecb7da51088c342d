package de.alrolia.shop.view.fragment;

/**
 * Injector contract that fills dependencies of a CampaignsFragment instance.
 */
public interface CampaignsInjector {

    void inject(CampaignsFragment campaignsFragment);
}
