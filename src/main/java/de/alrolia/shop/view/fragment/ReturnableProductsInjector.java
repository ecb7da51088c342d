package de.alrolia.shop.view.fragment;

/**
 * Injector contract filling dependencies of a ReturnableProductsCompletionFragment instance.
 */
public interface ReturnableProductsInjector {
    void inject(ReturnableProductsCompletionFragment returnableProductsCompletionFragment);
}
