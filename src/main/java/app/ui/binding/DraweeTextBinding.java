/*
 * Binding for a ConstraintLayout item that shows a Fresco SimpleDraweeView image beside title,
 * subtitle, price and old-price texts and a divider. It stores the views as given and returns the
 * ConstraintLayout as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

public final class DraweeTextBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public final SimpleDraweeView imageView;

    public final TextView priceText;

    public final TextView oldPriceText;

    public final View divider;

    /**
     * The divider is the only plain View parameter; the four TextViews share a type, so keep their
     * order matching the fields.
     */
    public DraweeTextBinding(ConstraintLayout root, TextView titleText,
            TextView subtitleText, SimpleDraweeView imageView,
            TextView priceText, TextView oldPriceText,
            View divider) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
