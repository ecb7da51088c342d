/*
 * Injection hook that InjectableReturnableOrdersFragment calls without arguments on its first
 * attach.
 */
package de.alrolia.shop.view.fragment;

public interface ReturnableOrdersInjector {
    void inject();
}
