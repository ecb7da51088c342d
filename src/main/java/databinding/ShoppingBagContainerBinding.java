/*
 * Wraps a single FrameLayout. bind passes the same view as both the root and containerLayout, so
 * the two fields always refer to one object, and a root of another type fails the cast.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

public final class ShoppingBagContainerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout containerLayout;

    public ShoppingBagContainerBinding(FrameLayout rootView, FrameLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ShoppingBagContainerBinding bind(View rootView) {
        return new ShoppingBagContainerBinding((FrameLayout) rootView, (FrameLayout) rootView);
    }
}
