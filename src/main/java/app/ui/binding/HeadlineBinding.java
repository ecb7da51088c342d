package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class HeadlineBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View description;
    public final View title;

    public HeadlineBinding(ConstraintLayout rootView, View description, View title) {
        this.rootView = rootView;
        this.description = description;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
