package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Single-view binding: the FrameLayout is both the only field and the root.
 */
public final class FrameBinding implements m3.a_2 {

    public final FrameLayout frame;

    public FrameBinding(FrameLayout frame) {
        this.frame = frame;
    }

    @Override
    public final View getRoot() {
        return frame;
    }
}
