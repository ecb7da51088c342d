package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the eight views of a coupon item exactly as they are passed in. getRoot() returns the
 * ConstraintLayout.
 */
public final class ItemCouponBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView leftIcon;
    public final ImageView centerIcon;
    public final ImageView rightIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView footerText;

    /**
     * Views are assigned purely by position. Swapping two ImageViews or two TextViews still
     * compiles but binds the wrong view.
     */
    public ItemCouponBinding(ConstraintLayout root, ImageView leftIcon, ImageView centerIcon,
                            ImageView rightIcon, TextView titleText, TextView subtitleText,
                            TextView valueText, TextView footerText) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
