package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class DialogActionPassedBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View posterImage;
    public final int variant;

    public DialogActionPassedBinding(FrameLayout rootView, View posterImage, int variant) {
        this.rootView = rootView;
        this.posterImage = posterImage;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
