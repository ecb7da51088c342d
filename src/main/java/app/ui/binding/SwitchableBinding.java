package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchableBinding implements ViewBinding {
    public final View firstView;
    public final int layoutVariant;
    public final View secondView;

    public SwitchableBinding(View firstView, View secondView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public View getRoot() {
        // Variant 0 needs firstView to be a FrameLayout or the cast throws. Other variants return
        // it uncast. secondView is never the root.
        if (layoutVariant == 0) {
            return (FrameLayout)this.firstView;
        } else {
            return this.firstView;
        }
    }
}
