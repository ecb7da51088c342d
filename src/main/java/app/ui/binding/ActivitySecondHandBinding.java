package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ActivitySecondHandBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ActionBarBinding actionBar;

    public ActivitySecondHandBinding(ConstraintLayout rootView, ActionBarBinding actionBar) {
        this.rootView = rootView;
        this.actionBar = actionBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
