/*
 * View binding for an order row with a ConstraintLayout root. It keeps one final field for each
 * child view its caller has found, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import utils.widgets.AutoHidingTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemOrderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View dividerView;
    public final ImageView statusIcon;
    public final ConstraintLayout contentLayout;
    /**
     * SimpleDraweeView is the image view class of the Fresco image library, used here instead of a
     * plain ImageView.
     */
    public final SimpleDraweeView productImage;
    /**
     * brandText, nameText and sizeText are AutoHidingTextView, while priceText, dateText and
     * quantityText are plain TextView, so only the first three have that subclass's members.
     */
    public final AutoHidingTextView brandText;
    public final AutoHidingTextView nameText;
    public final TextView priceText;
    public final AutoHidingTextView sizeText;
    public final TextView dateText;
    public final TextView quantityText;

    /**
     * Views must be passed in parameter order; the two ConstraintLayout parameters and the many
     * text views can be swapped without a compile error.
     */
    public ItemOrderBinding(ConstraintLayout root, View dividerView, ImageView statusIcon,
                           ConstraintLayout contentLayout, SimpleDraweeView productImage,
                           AutoHidingTextView brandText, AutoHidingTextView nameText,
                           TextView priceText, AutoHidingTextView sizeText,
                           TextView dateText, TextView quantityText) {
        this.root = root;
        this.dividerView = dividerView;
        this.statusIcon = statusIcon;
        this.contentLayout = contentLayout;
        this.productImage = productImage;
        this.brandText = brandText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.sizeText = sizeText;
        this.dateText = dateText;
        this.quantityText = quantityText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
