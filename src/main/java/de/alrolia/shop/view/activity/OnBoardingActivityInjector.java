/*
 * Injects an OnBoardingActivity's members through its Hilt component the first time the activity's
 * context is available.
 */
package de.alrolia.shop.view.activity;

/**
 * Injects the activity's members the first time the callback runs.
 */
public final class OnBoardingActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
  public final OnBoardingActivityBase activity;

  public OnBoardingActivityInjector(OnBoardingActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    if (!activity.injected) {
      // Set first, so a second callback skips injection; the cast below fails unless the instance
      // is an OnBoardingActivity.
      activity.injected = true;
      ((OnBoardingActivityComponent) activity.generatedComponent()).injectOnBoardingActivity((OnBoardingActivity) activity);
    }
  }
}
