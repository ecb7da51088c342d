/*
 * The fragment component is cast to this injector when BaseMySellerAccountSettingsFragment injects
 * MySellerAccountSettingsFragment.
 */
package de.alrolia.shop.my_seller_account.ui;

public interface MySellerAccountSettingsFragmentInjector {
  void injectMySellerAccountSettingsFragment(de.alrolia.shop.my_seller_account.ui.MySellerAccountSettingsFragment mySellerAccountSettingsFragment);
}
