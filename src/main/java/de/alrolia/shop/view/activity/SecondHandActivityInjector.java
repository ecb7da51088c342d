/*
 * Injects a SecondHandActivity's members through its component the first time the activity's
 * context becomes available.
 */
package de.alrolia.shop.view.activity;

/**
 * Injects the activity's members the first time the callback runs.
 */
public final class SecondHandActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
  public final SecondHandActivityBase activity;

  public SecondHandActivityInjector(SecondHandActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    if (!activity.injected) {
      // Set before injecting, so a repeated callback is skipped. The component is then cast to
      // LoadingCallback, and the activity must be a SecondHandActivity or the cast throws.
      activity.injected = true;
      LoadingCallback loadingCallback = (LoadingCallback) activity.generatedComponent();
      SecondHandActivity secondHandActivity = (SecondHandActivity) activity;
      loadingCallback.injectSecondHandActivity(secondHandActivity);
    }
  }
}
