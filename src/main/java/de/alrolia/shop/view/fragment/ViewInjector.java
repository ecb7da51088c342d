package de.alrolia.shop.view.fragment;

/**
 * Injector contract that fills dependencies of a ReturnsFragment2 instance.
 */
public interface ViewInjector {
    void inject(ReturnsFragment2 fragment);
}
