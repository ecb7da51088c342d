/*
 * Declares the single inject callback that receives a ShopHolderFragment instance.
 */
package de.alrolia.shop.view.fragment;

public interface ArgsInjector {
    void inject(ShopHolderFragment shopHolderFragment);
}
