/*
 * Contract HiltMvpListFragment casts its component to, for injecting a StartPageFragment.
 */
package de.alrolia.shop.view.fragment;

public interface StartPageInjector {
    void inject(StartPageFragment startPageFragment);
}
