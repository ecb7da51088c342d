/*
 * Registered by ProductDetailsActivityBase's constructor; when the context becomes available it
 * gets the component through generatedComponent(), which builds the manager on first use, and has
 * it inject the activity.
 */
package de.alrolia.shop.product_details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity's members the first time the callback runs.
 */
public final class ProductDetailsActivityInjector implements OnContextAvailableListener {
  public final ProductDetailsActivityBase activity;

  public ProductDetailsActivityInjector(ProductDetailsActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      // Set before injecting, so any later callback is skipped.
      activity.injected = true;
      ((ProductDetailsInjectTarget) activity.generatedComponent()).injectProductDetailsActivity((ProductDetailsActivity) activity);
    }
  }
}
