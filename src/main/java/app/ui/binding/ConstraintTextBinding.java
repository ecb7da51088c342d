/*
 * Binding for a ConstraintLayout row with top and bottom divider views and five text views for
 * title, subtitle, price, badge and extra text. It only stores what its constructor receives and
 * returns the ConstraintLayout as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final View topDivider;

    public final View bottomDivider;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView badgeText;

    public final TextView extraText;

    /**
     * The two dividers are plain Views and the five texts are all TextViews, so the compiler
     * cannot catch text arguments passed in swapped order.
     */
    public ConstraintTextBinding(ConstraintLayout root, View topDivider,
                                 View bottomDivider, TextView titleText, TextView subtitleText,
                                 TextView priceText, TextView badgeText, TextView extraText) {
        this.root = root;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.badgeText = badgeText;
        this.extraText = extraText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
