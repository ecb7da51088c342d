package de.alrolia.shop.product_details.image_zoom;

/**
 * Implemented by the component generatedComponent() returns; the activity's injector calls it once.
 */
public interface ImageZoomInjectTarget {
  void injectImageZoomActivity(ImageZoomActivity activity);
}
