/*
 * View binding for a product detail row with a ConstraintLayout root. It stores image, title,
 * price, size and description views and two Group helpers, all found by its caller, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import utils.widgets.AutoHidingTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final TextView titleText;
    /**
     * The AutoHidingTextView fields use that subclass type, so callers can reach its extra members
     * without a cast.
     */
    public final AutoHidingTextView subtitleView;
    public final TextView priceText;
    public final TextView oldPriceText;
    public final AutoHidingTextView descriptionText;
    public final TextView sizeText;
    /**
     * priceGroup and sizeGroup are ConstraintLayout Group helpers. Setting a group's visibility
     * applies to every view it references, so a whole price or size section can be shown or hidden
     * with one call.
     */
    public final Group priceGroup;
    public final Group sizeGroup;

    public ItemDetailBinding(ConstraintLayout root, ImageView imageView, TextView titleText,
                            AutoHidingTextView subtitleView, TextView priceText, TextView oldPriceText,
                            AutoHidingTextView descriptionText, TextView sizeText, Group priceGroup,
                            Group sizeGroup) {
        this.root = root;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleView = subtitleView;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.descriptionText = descriptionText;
        this.sizeText = sizeText;
        this.priceGroup = priceGroup;
        this.sizeGroup = sizeGroup;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
