/*
 * Declares one parameterless inject method; no fragment is passed in.
 */
package de.alrolia.shop.view.fragment;

public interface NoArgInjector {
    void inject();
}
