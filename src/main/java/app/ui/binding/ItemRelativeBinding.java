/*
 * View binding holding a RelativeLayout root and one title TextView found by its caller; getRoot
 * returns the root unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemRelativeBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView titleText;

    public ItemRelativeBinding(RelativeLayout root, TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
