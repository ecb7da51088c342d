/*
 * Declares the inject callback that receives a ShoppingBagFragment instance.
 */
package de.alrolia.shop.view.fragment;

public interface ShoppingBagInjector {
    void inject(ShoppingBagFragment shoppingBagFragment);
}
