/*
 * Holds four CardViews, card1 to card4, under a ConstraintLayout root, all taken from the
 * constructor and stored unchecked; getRoot returns that root typed as ConstraintLayout, so
 * callers need no cast.
 */
package app.ui.binding;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class TeasersBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CardView card1;
    public final CardView card2;
    public final CardView card3;
    public final CardView card4;

    public TeasersBinding(ConstraintLayout rootView, CardView card1, CardView card2, CardView card3, CardView card4) {
        this.rootView = rootView;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
