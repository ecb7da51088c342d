/*
 * Holds a product variant row's views: a divider, the price, the size, a sizes count and a
 * scarcity label under a ConstraintLayout root.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import utils.widgets.AutoHidingTextView;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ListItemProductVariantBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View divider;
    public final AutoHidingTextView price;
    public final TextView size;
    public final TextView sizesCount;
    public final AutoHidingTextView scarcityLabel;

    /**
     * Arguments are stored in declaration order. price and scarcityLabel share the
     * AutoHidingTextView type, and size and sizesCount share TextView, so swapping either pair
     * still compiles.
     */
    public ListItemProductVariantBinding(ConstraintLayout rootView, View divider, AutoHidingTextView price, TextView size, TextView sizesCount, AutoHidingTextView scarcityLabel) {
        this.rootView = rootView;
        this.divider = divider;
        this.price = price;
        this.size = size;
        this.sizesCount = sizesCount;
        this.scarcityLabel = scarcityLabel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
