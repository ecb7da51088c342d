/*
 * Tells the onboarding grid how many columns each position spans.
 */
package de.alrolia.shop.view.activity;

import androidx.recyclerview.widget.GridLayoutManager;

public final class OnBoardingSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  public final OnBoardingActivity activity;

  public OnBoardingSpanSizeLookup(OnBoardingActivity activity) {
    super();
    this.activity = activity;
  }

  // Some positions take the full width of both columns.
  @Override
  public final int getSpanSize(int position) {
    // Example: with 12 brands and a non-empty brandsListMap, positions 0 and 9 span 2 and the rest
    // span 1. With no brands and a non-empty map, every position spans 2.
    return ((position == 0 && (activity.brandsAdapter.brands.size() > 0))
    || (!activity.brandsListMap.isEmpty() && (position == 9 || activity.brandsAdapter.brands.size() == 0))) ? 2 : 1;
  }
}
