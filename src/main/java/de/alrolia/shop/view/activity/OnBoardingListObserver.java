/*
 * Copies each brand list emitted by LiveData into the onboarding adapter and redraws it.
 */
package de.alrolia.shop.view.activity;

import java.util.ArrayList;
import java.util.List;

import de.alrolia.shop.view.adapter.OnBoardingBrandsAdapter;

public final class OnBoardingListObserver implements androidx.lifecycle.Observer {
  public final OnBoardingActivity activity;

  public OnBoardingListObserver(OnBoardingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object o) {
    List newBrands = (List) o;
    OnBoardingBrandsAdapter brandsAdapter = activity.brandsAdapter;
    ArrayList brands = brandsAdapter.brands;
    // The adapter's own list is cleared and refilled in place rather than replaced, so a null
    // emission leaves it empty; notifyDataSetChanged then rebinds every row.
    brands.clear();
    if (newBrands != null) {
      brands.addAll(newBrands);
    }
    brandsAdapter.notifyDataSetChanged();
  }
}
