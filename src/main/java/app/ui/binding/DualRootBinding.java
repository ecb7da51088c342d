/*
 * Wraps a layout whose root type varies: variant decides whether getRoot casts root to ComposeView
 * (0) or to ConstraintLayout (any other value); container is kept for callers and not read here.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DualRootBinding implements androidx.viewbinding.ViewBinding {
    public final ViewGroup root;
    public final ViewGroup container;
    public final int variant; // 0: ComposeView root, otherwise ConstraintLayout root

    public DualRootBinding(ViewGroup root, ViewGroup container, int variant) {
        this.root = root;
        this.container = container;
        this.variant = variant;
    }

    @NonNull
    @Override
    public View getRoot() {
        // A mismatched pair, such as variant 1 with a ComposeView root, throws ClassCastException
        // at this cast.
        switch (variant) {
            case 0:
                return (ComposeView) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
