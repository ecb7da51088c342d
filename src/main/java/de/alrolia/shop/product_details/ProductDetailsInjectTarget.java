package de.alrolia.shop.product_details;

/**
 * Implemented by the component generatedComponent() returns; the activity's injector calls it once.
 */
public interface ProductDetailsInjectTarget {
  void injectProductDetailsActivity(ProductDetailsActivity activity);
}
