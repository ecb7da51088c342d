/*
 * Registered by ImageZoomActivityBase's constructor; on the callback it fetches the lazily built
 * component and, through ImageZoomInjectTarget, fills the activity's fields.
 */
package de.alrolia.shop.product_details.image_zoom;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity's members the first time the callback runs.
 */
public final class ImageZoomActivityInjector implements OnContextAvailableListener {
  public final ImageZoomActivityBase activity;

  public ImageZoomActivityInjector(ImageZoomActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Only the first callback injects; the cast below needs the activity to be an
    // ImageZoomActivity.
    if (!activity.injected) {
      activity.injected = true;
      ((ImageZoomInjectTarget) activity.generatedComponent()).injectImageZoomActivity((ImageZoomActivity) activity);
    }
  }
}
