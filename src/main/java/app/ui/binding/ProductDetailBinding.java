/*
 * Binding for a product detail layout rooted in a ConstraintLayout. It holds title, brand, price,
 * description, review, count and footer texts, a drawee image, a rating image, a LinearLayout
 * container, a ComposeView, a ConstraintLayout Group and an AutoHidingTextView. It only stores the
 * views passed in, and getRoot() returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.drawee.view.SimpleDraweeView;

import utils.widgets.AutoHidingTextView;

public final class ProductDetailBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final TextView titleText;

    public final SimpleDraweeView imageView;

    public final TextView brandText;

    public final TextView priceText;

    public final LinearLayout container;

    public final TextView descriptionText;

    public final ComposeView composeView;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing
     * this overrides those views' own visibility.
     */
    public final Group group;

    public final AutoHidingTextView autoHidingText;

    public final TextView reviewText;

    public final ImageView ratingImage;

    public final TextView countText;

    public final TextView footerText;

    /**
     * Seven of the parameters are TextViews, so the compiler cannot catch two of them passed in
     * swapped positions.
     */
    public ProductDetailBinding(ConstraintLayout root, TextView titleText,
            SimpleDraweeView imageView, TextView brandText, TextView priceText,
            LinearLayout container, TextView descriptionText,
            ComposeView composeView, Group group,
            AutoHidingTextView autoHidingText, TextView reviewText,
            ImageView ratingImage, TextView countText,
            TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.imageView = imageView;
        this.brandText = brandText;
        this.priceText = priceText;
        this.container = container;
        this.descriptionText = descriptionText;
        this.composeView = composeView;
        this.group = group;
        this.autoHidingText = autoHidingText;
        this.reviewText = reviewText;
        this.ratingImage = ratingImage;
        this.countText = countText;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
