/*
 * Binding for a layout made of a single FrameLayout, which is both the only field and the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout frame;

    public FrameBinding(FrameLayout frame) {
        this.frame = frame;
    }

    @Override
    public final View getRoot() {
        return frame;
    }
}
