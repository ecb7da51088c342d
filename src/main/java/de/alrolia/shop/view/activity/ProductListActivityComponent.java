/*
 * Declares the single injection entry point for ProductListActivity members.
 */
package de.alrolia.shop.view.activity;

public interface ProductListActivityComponent {
  void injectProductListActivity(ProductListActivity activity);
}
