/*
 * Injection hook that takes a LoginFragment as its one argument.
 */
package de.alrolia.shop.view.fragment;

public interface LoginInjector {
    void inject(LoginFragment fragment);
}
