/*
 * Injects a LoginPopupActivity's members through its Hilt component on the first context callback
 * only.
 */
package de.alrolia.shop.view.activity;

/**
 * Injects the activity's members the first time the callback runs.
 */
public final class LoginPopupActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
  public final LoginPopupActivityBase activity;

  public LoginPopupActivityInjector(LoginPopupActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    if (!activity.injected) {
      // Raised before injecting so repeats are skipped; the cast that follows requires the
      // instance to be a LoginPopupActivity.
      activity.injected = true;
      ((LoginPopupActivityComponent) activity.generatedComponent()).injectLoginPopupActivity((LoginPopupActivity) activity);
    }
  }
}
