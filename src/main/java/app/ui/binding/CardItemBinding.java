/*
 * Keeps the views of a card item for one of two layouts, and variant names the constructor that
 * filled the fields. The same fields hold different views per variant: container is the
 * RelativeLayout root in variant 0 but an inner card in variant 1. getRoot reads variant to pick
 * container or cardView as the root.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

// Shared by two layouts; variant tells which constructor filled the fields.
public final class CardItemBinding implements ViewBinding {
    public final ViewGroup container;
    public final CardView cardView;
    public final View contentView;
    public final TextView titleText;
    public final View actionView;
    public final int variant;

    public CardItemBinding(RelativeLayout rootView, CardView cardView, Button actionButton, RecyclerView relatedProductsList, TextView relatedProductsTitle) {
        // Here actionView holds a Button and contentView a RecyclerView, while titleText is the
        // related-products title.
        this.variant = 0;
        this.container = rootView;
        this.cardView = cardView;
        this.actionView = actionButton;
        this.contentView = relatedProductsList;
        this.titleText = relatedProductsTitle;
    }

    public CardItemBinding(CardView rootView, CardView innerCard, TextView messageText, ImageView iconImage, TextView secondaryText) {
        // Here the outer CardView goes in cardView and the inner card in container, and actionView
        // holds an ImageView rather than a button.
        this.variant = 1;
        this.cardView = rootView;
        this.container = innerCard;
        this.titleText = messageText;
        this.actionView = iconImage;
        this.contentView = secondaryText;
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                // The RelativeLayout cast holds because only the variant 0 constructor puts a
                // RelativeLayout in container.
                return (RelativeLayout) this.container;
            default:
                return this.cardView;
        }
    }
}
