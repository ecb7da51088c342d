package de.alrolia.shop.view.activity;

/**
 * Injects the activity's members the first time the callback runs.
 */
public final class ReturnPermissionsActivityInjector implements d.b_2 {
  public final ReturnPermissionsActivityBase activity;

  public ReturnPermissionsActivityInjector(ReturnPermissionsActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void a() {
    // Injects at most once per activity. The flag is set before inject, so a throwing inject is
    // not retried.
    if (!activity.injected) {
      activity.injected = true;
      ((ReturnPermissionsActivityComponent) activity.E()).inject((ReturnPermissionsActivity) activity);
    }
  }
}
