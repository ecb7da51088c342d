/*
 * Holds a FrameLayout and a TextView exactly as passed to the constructor, with no lookup or
 * checks; getRoot returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
    public final FrameLayout frameLayout;
    public final TextView textView;

    public FrameTextBinding(FrameLayout frameLayout, TextView textView) {
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return this.frameLayout;
    }
}
