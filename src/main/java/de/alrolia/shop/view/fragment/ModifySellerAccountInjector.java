package de.alrolia.shop.view.fragment;

/**
 * Injector contract that fills dependencies of a ModifyMySellerAccountFragment instance.
 */
public interface ModifySellerAccountInjector {
    void inject(ModifyMySellerAccountFragment fragment);
}
