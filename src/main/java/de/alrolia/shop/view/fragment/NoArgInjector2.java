/*
 * Same shape as NoArgInjector: a single inject method without arguments.
 */
package de.alrolia.shop.view.fragment;

public interface NoArgInjector2 {
    void inject();
}
