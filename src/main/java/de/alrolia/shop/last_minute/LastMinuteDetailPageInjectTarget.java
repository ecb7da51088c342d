package de.alrolia.shop.last_minute;

/**
 * Implemented by the component generatedComponent() returns; the page's base calls it once.
 */
public interface LastMinuteDetailPageInjectTarget {
  void injectLastMinuteDetailPageFragment(LastMinuteDetailPageFragment fragment);
}
