package viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ChipItemBinding implements ViewBinding {
    public final int variant;
    public final View recyclerView;
    public final ConstraintLayout rootView;

    public ChipItemBinding(int variant, View recyclerView, ConstraintLayout rootView) {
        this.variant = variant;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
