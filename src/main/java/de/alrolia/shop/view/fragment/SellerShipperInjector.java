package de.alrolia.shop.view.fragment;

/**
 * Entry point HiltSellerShipperBase calls once to inject SellerShipperFragment.
 */
public interface SellerShipperInjector {
    void injectSellerShipperFragment();
}
