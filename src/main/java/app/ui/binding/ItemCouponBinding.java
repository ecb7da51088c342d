/*
 * View binding for a coupon item with a ConstraintLayout root, three icons and four text views.
 * bind looks up the seven children in a fixed order through x_2.Y. It either returns a binding
 * holding all of them or throws an exception naming the first child that came back null.
 */
package app.ui.binding;

import androidx.compose.foundation.text.x_2;
import de.alrolia.shop.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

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
     * The constructor stores views without checking them; bind is the path that makes sure none of
     * them is null.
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

    public static ItemCouponBinding bind(View rootView) {
        int id = 0;
        // Each lookup writes its id into id before calling x_2.Y, so a break leaves id on the
        // child that failed. For example, if leftIcon and centerIcon are found but rightIcon is
        // null, the message names R.id.rightIcon.
        missingId: {
            id = R.id.leftIcon;
            ImageView leftIcon = (ImageView) x_2.Y(id, rootView);
            if (leftIcon == null) {
                break missingId;
            }
            id = R.id.centerIcon;
            ImageView centerIcon = (ImageView) x_2.Y(id, rootView);
            if (centerIcon == null) {
                break missingId;
            }
            id = R.id.rightIcon;
            ImageView rightIcon = (ImageView) x_2.Y(id, rootView);
            if (rightIcon == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = (TextView) x_2.Y(id, rootView);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = (TextView) x_2.Y(id, rootView);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.valueText;
            TextView valueText = (TextView) x_2.Y(id, rootView);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.footerText;
            TextView footerText = (TextView) x_2.Y(id, rootView);
            if (footerText == null) {
                break missingId;
            }
            // Reached only when all seven results are non-null; the cast requires the root view to
            // be a ConstraintLayout.
            return new ItemCouponBinding((ConstraintLayout) rootView, leftIcon, centerIcon, rightIcon, titleText, subtitleText, valueText, footerText);
        }
        // getResourceName turns the integer id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
