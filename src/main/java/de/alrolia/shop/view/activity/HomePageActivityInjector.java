/*
 * Registered on a BasePresenterActivity, this listener sets the activity's injected flag and then
 * casts its generated component to HomePageInjectTarget to inject it as a HomePageActivity.
 */
package de.alrolia.shop.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity's members the first time the callback runs.
 */
public final class HomePageActivityInjector implements OnContextAvailableListener {
  public final BasePresenterActivity activity;

  public HomePageActivityInjector(BasePresenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      // The flag is set before injecting, so any later context callback on the same activity skips
      // injection.
      activity.injected = true;
      ((HomePageInjectTarget) activity.generatedComponent()).injectHomePageActivity((HomePageActivity) activity);
    }
  }
}
