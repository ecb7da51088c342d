package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class HeadlineBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView description;
    public final TextView title;

    public HeadlineBinding(ConstraintLayout rootView, TextView description, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
