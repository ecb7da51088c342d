package de.alrolia.shop.view.fragment;

/**
 * Injector contract that fills dependencies of a MyOrdersListingFragment instance.
 */
public interface MyOrdersInjector {

    void inject(MyOrdersListingFragment myOrdersListingFragment);
}
