/*
 * Binding that holds a root view and a drawee view, with variant choosing which type the root is
 * cast to.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public final class DraweeLayoutBinding implements androidx.viewbinding.ViewBinding {

    // Tells which layout this binding was created for
    public final int variant;

    public final View rootView;

    public final View simpleDraweeView;

    public DraweeLayoutBinding(View rootView, View simpleDraweeView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.simpleDraweeView = simpleDraweeView;
    }

    @Override
    public final View getRoot() {
        // Here variant 0 means a SimpleDraweeView root and every other value means a
        // ConstraintLayout, the reverse of DraweeBinding's numbering.
        switch (variant) {
            case 0:
                return (SimpleDraweeView) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }
}
