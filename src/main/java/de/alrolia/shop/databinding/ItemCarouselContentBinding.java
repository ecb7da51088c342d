/*
 * Binds the carousel product content layout: brand and description texts, sale, retail and
 * discount prices, scarcity and stock labels, two overlay views and a container. The inflate
 * methods lead into bind. bind resolves eleven required children in a fixed order and fails on the
 * first absent one with an exception naming its resource id. The two overlay fields are kept as
 * plain View with no cast, so any view type in the layout satisfies them.
 */
package de.alrolia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.foundation.text.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import de.alrolia.shop.R;

public final class ItemCarouselContentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView textViewBrand;
    public final TextView textViewShortDescription;
    public final TextView textViewSalesPrice;
    public final TextView textViewRetailPrice;
    public final TextView textViewDiscount;
    public final TextView textViewScarcityLabel;
    public final TextView textViewOutOfStockNew;
    public final TextView textViewOutOfTotalStockNew;
    /**
     * Typed as plain View, so the layout may use any view class for this overlay.
     */
    public final View viewOverlayNew;
    public final View viewOverlayOutOfStockNew;
    /**
     * A LinearLayout, so the cast in bind throws if the layout declares another type under
     * viewMoreContainer.
     */
    public final LinearLayout viewMoreContainer;

    /**
     * The constructor stores its arguments without checking them; bind is what makes sure every
     * argument is non-null.
     */
    public ItemCarouselContentBinding(ConstraintLayout rootView, TextView textViewBrand, TextView textViewShortDescription, TextView textViewSalesPrice, TextView textViewRetailPrice, TextView textViewDiscount, TextView textViewScarcityLabel, TextView textViewOutOfStockNew, TextView textViewOutOfTotalStockNew, View viewOverlayNew, View viewOverlayOutOfStockNew, LinearLayout viewMoreContainer) {
        this.rootView = rootView;
        this.textViewBrand = textViewBrand;
        this.textViewShortDescription = textViewShortDescription;
        this.textViewSalesPrice = textViewSalesPrice;
        this.textViewRetailPrice = textViewRetailPrice;
        this.textViewDiscount = textViewDiscount;
        this.textViewScarcityLabel = textViewScarcityLabel;
        this.textViewOutOfStockNew = textViewOutOfStockNew;
        this.textViewOutOfTotalStockNew = textViewOutOfTotalStockNew;
        this.viewOverlayNew = viewOverlayNew;
        this.viewOverlayOutOfStockNew = viewOverlayOutOfStockNew;
        this.viewMoreContainer = viewMoreContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemCarouselContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. addView attaches the root after
     * inflation, so bind gets the item root.
     */
    public static ItemCarouselContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_carousel_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCarouselContentBinding bind(View rootView) {
        // Records each id before its lookup, so after a break it names the first missing view. If
        // the first seven texts resolve but textViewOutOfTotalStockNew does not, the message names
        // that id and the overlays are never looked up.
        int id = 0;
        // Lookups run from top to bottom, so a layout missing several views reports only the
        // earliest one in this order.
        missingId: {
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
            id = R.id.textViewScarcityLabel;
            TextView textViewScarcityLabel = (TextView) x_2.Y(id, rootView);
            if (textViewScarcityLabel == null) {
                break missingId;
            }
            id = R.id.textViewOutOfStockNew;
            TextView textViewOutOfStockNew = (TextView) x_2.Y(id, rootView);
            if (textViewOutOfStockNew == null) {
                break missingId;
            }
            id = R.id.textViewOutOfTotalStockNew;
            TextView textViewOutOfTotalStockNew = (TextView) x_2.Y(id, rootView);
            if (textViewOutOfTotalStockNew == null) {
                break missingId;
            }
            id = R.id.viewOverlayNew;
            // No cast is needed because the field type is View.
            View viewOverlayNew = x_2.Y(id, rootView);
            if (viewOverlayNew == null) {
                break missingId;
            }
            id = R.id.viewOverlayOutOfStockNew;
            View viewOverlayOutOfStockNew = x_2.Y(id, rootView);
            if (viewOverlayOutOfStockNew == null) {
                break missingId;
            }
            id = R.id.viewMoreContainer;
            LinearLayout viewMoreContainer = (LinearLayout) x_2.Y(id, rootView);
            if (viewMoreContainer == null) {
                break missingId;
            }
            // All eleven children are non-null at this point; the root cast requires a
            // ConstraintLayout.
            return new ItemCarouselContentBinding((ConstraintLayout) rootView, textViewBrand, textViewShortDescription, textViewSalesPrice, textViewRetailPrice, textViewDiscount, textViewScarcityLabel, textViewOutOfStockNew, textViewOutOfTotalStockNew, viewOverlayNew, viewOverlayOutOfStockNew, viewMoreContainer);
        }
        // Reachable only through a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
