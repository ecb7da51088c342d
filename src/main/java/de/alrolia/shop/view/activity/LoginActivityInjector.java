/*
 * Runs member injection for the login activity once, when its context first becomes available,
 * with the activity's injected flag as the guard.
 */
package de.alrolia.shop.view.activity;

/**
 * Injects the activity's members the first time the callback runs.
 */
public final class LoginActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
  public final LoginActivityBase activity;

  public LoginActivityInjector(LoginActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    if (!activity.injected) {
      // Set before injecting, so a repeated callback does nothing and an injection that throws is
      // not retried.
      activity.injected = true;
      Refreshable refreshable = (Refreshable) activity.generatedComponent();
      LoginActivity loginActivity = (LoginActivity) activity;
      refreshable.injectLoginActivity(loginActivity);
    }
  }
}
