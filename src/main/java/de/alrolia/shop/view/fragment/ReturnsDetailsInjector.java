/*
 * Single-method contract for injecting a ReturnsDetailsFragment instance into its fields.
 */
package de.alrolia.shop.view.fragment;

public interface ReturnsDetailsInjector {
    void inject(ReturnsDetailsFragment returnsDetailsFragment);
}
