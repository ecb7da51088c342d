package de.alrolia.shop.my_sales.ui;

/**
 * Implemented by the object E() returns; the base fragment calls it at most once.
 */
public interface MySalesFragmentInjector {
  void injectMySalesFragment(de.alrolia.shop.my_sales.ui.MySalesFragment mySalesFragment);
}
