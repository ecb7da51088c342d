/*
 * Injects a ProductListActivity's members through its Hilt component on the first context callback
 * only.
 */
package de.alrolia.shop.view.activity;

/**
 * Injects the activity's members the first time the callback runs.
 */
public final class ProductListActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
  public final ProductListActivityBase activity;

  public ProductListActivityInjector(ProductListActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    if (!activity.injected) {
      // Set before injection, so later callbacks do nothing; the cast below requires the instance
      // to be a ProductListActivity.
      activity.injected = true;
      ((ProductListActivityComponent) activity.generatedComponent()).injectProductListActivity((ProductListActivity) activity);
    }
  }
}
