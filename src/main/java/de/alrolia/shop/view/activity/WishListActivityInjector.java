/*
 * WishListActivityBase registers this in its constructor; the first context callback sets the
 * injected flag and injects through the WishListInjectTarget component.
 */
package de.alrolia.shop.view.activity;

/**
 * Injects the wish list activity once, when its context first becomes available.
 */
public final class WishListActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
  public final WishListActivityBase activity;

  public WishListActivityInjector(WishListActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    // Later callbacks see the flag and do nothing.
    if (!activity.injected) {
      activity.injected = true;
      ((WishListInjectTarget) activity.generatedComponent()).injectWishListActivity((WishListActivity) activity);
    }
  }
}
