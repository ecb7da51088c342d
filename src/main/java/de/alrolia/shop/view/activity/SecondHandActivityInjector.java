package de.alrolia.shop.view.activity;

/**
 * Injects the activity's members the first time the callback runs.
 */
public final class SecondHandActivityInjector implements d.b_2 {
  public final SecondHandActivityBase activity;

  public SecondHandActivityInjector(SecondHandActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void a() {
    // Calls onLoading at most once per activity. E() must return a LoadingCallback, or the cast
    // throws.
    if (!activity.injected) {
      activity.injected = true;
      LoadingCallback loadingCallback = (LoadingCallback) activity.E();
      SecondHandActivity secondHandActivity = (SecondHandActivity) activity;
      loadingCallback.onLoading();
    }
  }
}
