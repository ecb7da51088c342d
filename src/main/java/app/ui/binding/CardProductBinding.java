/*
 * Binding for a product card rooted in a CardView, holding its image, name, current and old price,
 * discount, size, brand and badge views. It only stores the views passed to its constructor and
 * returns the CardView as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardProductBinding implements androidx.viewbinding.ViewBinding {

    public final CardView root;

    public final ImageView imageView;

    public final TextView nameText;

    public final TextView priceText;

    public final TextView oldPriceText;

    public final TextView discountText;

    public final TextView sizeText;

    public final TextView brandText;

    public final ImageView badgeImage;

    /**
     * Arguments are positional and six of them are TextViews, so swapping two still compiles; keep
     * the order matching the field assignments.
     */
    public CardProductBinding(CardView root, ImageView imageView,
            TextView nameText, TextView priceText, TextView oldPriceText,
            TextView discountText, TextView sizeText, TextView brandText,
            ImageView badgeImage) {
        this.root = root;
        this.imageView = imageView;
        this.nameText = nameText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.sizeText = sizeText;
        this.brandText = brandText;
        this.badgeImage = badgeImage;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
