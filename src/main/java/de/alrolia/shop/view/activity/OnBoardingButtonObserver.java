/*
 * Keeps the onboarding action button in step with the count of checked items that LiveData emits,
 * switching its text, enabled state and opacity at a threshold.
 */
package de.alrolia.shop.view.activity;

import android.widget.Button;

import de.alrolia.shop.R;

public final class OnBoardingButtonObserver implements androidx.lifecycle.Observer {
  public final OnBoardingActivity activity;

  public OnBoardingButtonObserver(OnBoardingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object o) {
    // The value must be a non-null Integer, since a null throws on intValue. Example: 2 gives the
    // disabled, half-transparent prompt, while 4 gives the enabled, opaque next button.
    Integer checkedItemSize = (Integer) o;
    // The next button is only usable once at least three items are selected.
    if (checkedItemSize.intValue() >= 3) {
      ((Button) activity.binding.actionView).setText(R.string.next);
      ((Button) activity.binding.actionView).setEnabled(true);
      ((Button) activity.binding.actionView).setAlpha(1.0F);
    } else {
      ((Button) activity.binding.actionView).setText(R.string.select_3_to_continue);
      ((Button) activity.binding.actionView).setEnabled(false);
      ((Button) activity.binding.actionView).setAlpha(0.5F);
    }
  }
}
