package de.alrolia.shop.last_minute;

/**
 * Implemented by the component generatedComponent() returns; the fragment's base calls it once.
 */
public interface LastMinuteProductListingInjectTarget {
  void injectLastMinuteProductListingFragment(LastMinuteProductListingFragment fragment);
}
