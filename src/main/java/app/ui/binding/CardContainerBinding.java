/*
 * Binding for a layout whose root is either a ConstraintLayout or a CardView, with a divider and
 * three price-related views. The variant given at construction decides which root type getRoot()
 * casts to.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardContainerBinding implements androidx.viewbinding.ViewBinding {

    // Tells which layout this binding was created for
    public final int variant;

    public final ViewGroup container;

    public final View divider;

    public final View priceText;

    public final View oldPriceText;

    public final View discountText;

    /**
     * All view fields are typed as View, so callers cast them to the concrete widget they need.
     */
    public CardContainerBinding(ViewGroup container, View divider,
            View priceText, View oldPriceText, View discountText,
            int variant) {
        this.variant = variant;
        this.container = container;
        this.divider = divider;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
    }

    @Override
    public final View getRoot() {
        // Variant 0 expects container to be a ConstraintLayout, and every other value expects a
        // CardView; a mismatch throws ClassCastException here.
        switch (variant) {
            case 0:
                return (ConstraintLayout) container;
            default:
                return (CardView) container;
        }
    }
}
