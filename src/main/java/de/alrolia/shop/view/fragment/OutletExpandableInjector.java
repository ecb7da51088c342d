package de.alrolia.shop.view.fragment;

/**
 * Injector contract that fills dependencies of an OutletExpandableFragment instance.
 */
public interface OutletExpandableInjector {
    void inject(OutletExpandableFragment fragment);
}
