/*
 * Binding for a LinearLayout price block with an inner LinearLayout, title, value and note texts,
 * and two separator views. FrameLinearBinding holds one of these as its priceBlock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearPriceBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;

    public final LinearLayout innerLayout;

    public final TextView titleText;

    public final View divider;

    public final TextView valueText;

    public final View separator;

    public final TextView noteText;

    /**
     * TextViews and plain Views alternate here, and same-typed arguments in swapped order still
     * compile.
     */
    public LinearPriceBinding(LinearLayout root, LinearLayout innerLayout,
            TextView titleText, View divider, TextView valueText,
            View separator, TextView noteText) {
        this.root = root;
        this.innerLayout = innerLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.valueText = valueText;
        this.separator = separator;
        this.noteText = noteText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
