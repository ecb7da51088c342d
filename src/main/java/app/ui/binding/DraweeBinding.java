/*
 * Binding whose root is either a ConstraintLayout or a SimpleDraweeView, in both cases stored in
 * imageView; childView is a second view kept for callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public final class DraweeBinding implements androidx.viewbinding.ViewBinding {

    // Tells which layout this binding was created for
    public final int variant;

    public final View imageView;

    public final View childView;

    public DraweeBinding(View imageView, View childView, int variant) {
        this.variant = variant;
        this.imageView = imageView;
        this.childView = childView;
    }

    public final ConstraintLayout getConstraintRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) imageView;
            default:
                return (ConstraintLayout) imageView;
        }
    }

    @Override
    public final View getRoot() {
        // Variant 1 treats imageView as a SimpleDraweeView root, while 0 and any other value cast
        // it to ConstraintLayout; a type mismatch throws ClassCastException.
        switch (variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return (SimpleDraweeView) imageView;
            default:
                return getConstraintRoot();
        }
    }
}
