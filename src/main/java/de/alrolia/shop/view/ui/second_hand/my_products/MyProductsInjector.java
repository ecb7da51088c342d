/*
 * No-argument injection hook reached by casting HiltMyProductsFragment's generated component.
 */
package de.alrolia.shop.view.ui.second_hand.my_products;

public interface MyProductsInjector {
    void inject();
}
