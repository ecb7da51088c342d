package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.compose.foundation.text.x_2;

import de.alrolia.shop.R;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot ignores variant, so every variant returns rootLayout.
 */
public final class ProgressBinding implements ViewBinding {
  public final int variant;
  public final LinearLayout rootLayout;
  public final View container;
  public final View progressBar;

  public ProgressBinding(final LinearLayout rootLayout, final View container, final View progressBar, final int variant) {
    this.variant = variant;
    this.rootLayout = rootLayout;
    this.container = container;
    this.progressBar = progressBar;
  }

  /**
   * rootView must be a LinearLayout, otherwise the cast throws. A missing progressBar throws
   * NullPointerException naming that id.
   */
  public static ProgressBinding bind(final View rootView) {
    final LinearLayout oldRoot = (LinearLayout) rootView;
    final ProgressBar progressBar = (ProgressBar) x_2.Y(R.id.progressBar, rootView);
    if (progressBar == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.progressBar);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The same LinearLayout serves as both root and container.
    return new ProgressBinding(oldRoot, oldRoot, progressBar, 0);
  }

  @Override
  public View getRoot() {
    switch (variant) {
      default:
        return rootLayout;
    }
  }
}
