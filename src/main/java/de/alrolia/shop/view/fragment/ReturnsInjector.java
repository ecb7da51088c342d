/*
 * Single-method contract for injecting a ReturnsFragment instance into its fields.
 */
package de.alrolia.shop.view.fragment;

public interface ReturnsInjector {
    void inject(ReturnsFragment returnsFragment);
}
