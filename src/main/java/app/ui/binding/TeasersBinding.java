package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class TeasersBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View card1;
    public final View card2;
    public final View card3;
    public final View card4;

    public TeasersBinding(ConstraintLayout rootView, View card1, View card2, View card3, View card4) {
        this.rootView = rootView;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
