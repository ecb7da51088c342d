/*
 * Declares one inject method that takes an SHPagePreviewFragment instance.
 */
package de.alrolia.shop.view.fragment;

public interface SHPagePreviewInjector {
    void inject(SHPagePreviewFragment sHPagePreviewFragment);
}
