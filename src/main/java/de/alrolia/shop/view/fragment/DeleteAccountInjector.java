/*
 * Contract HiltDeleteAccountBaseFragment casts its component to, for injecting a
 * DeleteAccountFragment.
 */
package de.alrolia.shop.view.fragment;

public interface DeleteAccountInjector {
    void inject(DeleteAccountFragment deleteAccountFragment);
}
