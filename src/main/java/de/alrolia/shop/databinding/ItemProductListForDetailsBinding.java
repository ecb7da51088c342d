/*
 * Binds the detail variant of the product list item: a card with heart and top-price images and
 * six text views for brand, description, prices, discount and a second-hand label. The inflate
 * methods pass the inflated card to bind. bind resolves the eight required children in order and
 * stops at the first missing one, throwing with its resource name. Several id names match those in
 * ItemCarouselContentBinding, so each binding looks up the same names in its own layout.
 */
package de.alrolia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.compose.foundation.text.x_2;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import de.alrolia.shop.R;

public final class ItemProductListForDetailsBinding implements ViewBinding {
    /**
     * The root is a CardView, so bind succeeds only on layouts whose top element is a CardView.
     */
    private final CardView rootView;
    public final ImageView imageViewHeart;
    public final ImageView topPriceLabel;
    public final TextView textViewBrand;
    public final TextView textViewShortDescription;
    public final TextView textViewSalesPrice;
    public final TextView textViewRetailPrice;
    public final TextView textViewDiscount;
    public final TextView secondHandTextView;

    /**
     * The constructor stores its arguments without checking them; only bind makes sure none is
     * null.
     */
    public ItemProductListForDetailsBinding(CardView rootView, ImageView imageViewHeart, ImageView topPriceLabel, TextView textViewBrand, TextView textViewShortDescription, TextView textViewSalesPrice, TextView textViewRetailPrice, TextView textViewDiscount, TextView secondHandTextView) {
        this.rootView = rootView;
        this.imageViewHeart = imageViewHeart;
        this.topPriceLabel = topPriceLabel;
        this.textViewBrand = textViewBrand;
        this.textViewShortDescription = textViewShortDescription;
        this.textViewSalesPrice = textViewSalesPrice;
        this.textViewRetailPrice = textViewRetailPrice;
        this.textViewDiscount = textViewDiscount;
        this.secondHandTextView = secondHandTextView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemProductListForDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. addView runs after inflation, so bind
     * receives the card itself.
     */
    public static ItemProductListForDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_list_for_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProductListForDetailsBinding bind(View rootView) {
        // Updated before every lookup, so after a break it names the first missing view. If the
        // two images are found but textViewBrand is absent, the exception names
        // R.id.textViewBrand.
        int id = 0;
        missingId: {
            id = R.id.imageViewHeart;
            ImageView imageViewHeart = (ImageView) x_2.Y(id, rootView);
            if (imageViewHeart == null) {
                break missingId;
            }
            id = R.id.topPriceLabel;
            ImageView topPriceLabel = (ImageView) x_2.Y(id, rootView);
            if (topPriceLabel == null) {
                break missingId;
            }
            id = R.id.textViewBrand;
            TextView textViewBrand = (TextView) x_2.Y(id, rootView);
            if (textViewBrand == null) {
                break missingId;
            }
            id = R.id.textViewShortDescription;
            TextView textViewShortDescription = (TextView) x_2.Y(id, rootView);
            if (textViewShortDescription == null) {
                break missingId;
            }
            id = R.id.textViewSalesPrice;
            TextView textViewSalesPrice = (TextView) x_2.Y(id, rootView);
            if (textViewSalesPrice == null) {
                break missingId;
            }
            id = R.id.textViewRetailPrice;
            TextView textViewRetailPrice = (TextView) x_2.Y(id, rootView);
            if (textViewRetailPrice == null) {
                break missingId;
            }
            id = R.id.textViewDiscount;
            TextView textViewDiscount = (TextView) x_2.Y(id, rootView);
            if (textViewDiscount == null) {
                break missingId;
            }
            // Last required child; reaching the return below means all eight lookups succeeded.
            id = R.id.secondHandTextView;
            TextView secondHandTextView = (TextView) x_2.Y(id, rootView);
            if (secondHandTextView == null) {
                break missingId;
            }
            return new ItemProductListForDetailsBinding((CardView) rootView, imageViewHeart, topPriceLabel, textViewBrand, textViewShortDescription, textViewSalesPrice, textViewRetailPrice, textViewDiscount, secondHandTextView);
        }
        // Reached only by a break, so id holds the failing id rather than its initial 0.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
