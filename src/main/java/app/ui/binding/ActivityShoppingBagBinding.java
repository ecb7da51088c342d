package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ActivityShoppingBagBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ActionBarBinding actionBar;

    public ActivityShoppingBagBinding(RelativeLayout rootView, ActionBarBinding actionBar) {
        this.rootView = rootView;
        this.actionBar = actionBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
