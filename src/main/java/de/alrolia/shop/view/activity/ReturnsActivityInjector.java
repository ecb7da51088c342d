/*
 * Injects a ReturnsActivity's members once, on the first context callback, through the activity's
 * component.
 */
package de.alrolia.shop.view.activity;

/**
 * Injects the activity's members the first time the callback runs.
 */
public final class ReturnsActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
  public final ReturnsActivityBase activity;

  public ReturnsActivityInjector(ReturnsActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    if (!activity.injected) {
      // Set before the call below, which casts the component to ReturnsInjectTarget and the
      // activity to ReturnsActivity; the second cast fails for any other subclass.
      activity.injected = true;
      ((ReturnsInjectTarget) activity.generatedComponent()).injectReturnsActivity((ReturnsActivity) activity);
    }
  }
}
