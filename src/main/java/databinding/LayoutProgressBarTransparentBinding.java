/*
 * Wraps a layout that has no child views it needs.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutProgressBarTransparentBinding implements ViewBinding {
    private final FrameLayout rootView;

    public LayoutProgressBarTransparentBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up no children. It only casts the given view, which throws ClassCastException unless
     * the view is a FrameLayout.
     */
    public static LayoutProgressBarTransparentBinding bind(View rootView) {
        return new LayoutProgressBarTransparentBinding((FrameLayout) rootView);
    }
}
