/*
 * Injects a ReturnPermissionsActivity's members through its Hilt component the first time the
 * context is available.
 */
package de.alrolia.shop.view.activity;

/**
 * Injects the activity's members the first time the callback runs.
 */
public final class ReturnPermissionsActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
  public final ReturnPermissionsActivityBase activity;

  public ReturnPermissionsActivityInjector(ReturnPermissionsActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    if (!activity.injected) {
      // Raised before injecting, so repeated callbacks are skipped and a throwing injection is not
      // retried; the cast below needs a ReturnPermissionsActivity.
      activity.injected = true;
      ((ReturnPermissionsActivityComponent) activity.generatedComponent()).injectReturnPermissionsActivity((ReturnPermissionsActivity) activity);
    }
  }
}
