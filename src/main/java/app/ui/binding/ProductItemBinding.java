/*
 * Binds a product item's title, description and image views under one of two root types; the
 * static inflate builds the CardView form from item_single_product, checking every required child
 * and failing with the missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.alrolia.shop.R;

/**
 * Binding for item_single_product (CardView root), or for a layout with a LinearLayout root.
 */
public final class ProductItemBinding implements androidx.viewbinding.ViewBinding {

    public final int variant; // 0: LinearLayout, 1: CardView
    public final ViewGroup root;
    /**
     * imageView and cardView are typed View because their concrete types differ by variant:
     * variant 0 holds a Button and an ImageView, variant 1 a SimpleDraweeView and the CardView.
     */
    public final View imageView;
    public final View cardView;
    public final TextView titleView;
    public final TextView descriptionView;

    public ProductItemBinding(LinearLayout root, Button imageView, ImageView cardView, TextView titleView, TextView descriptionView) {
        this.variant = 0;
        this.root = root;
        this.imageView = imageView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    public ProductItemBinding(CardView root, TextView titleView, SimpleDraweeView imageView, CardView cardView, TextView descriptionView) {
        this.variant = 1;
        this.root = root;
        this.titleView = titleView;
        this.imageView = imageView;
        this.cardView = cardView;
        this.descriptionView = descriptionView;
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return (LinearLayout) root;
            default:
                return (CardView) root;
        }
    }

    @NonNull
    public static ProductItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false gives the view the parent's layout params without
        // adding it to parent.
        View view = inflater.inflate(R.layout.item_single_product, parent, false);
        // id always names the view being sought, so when a lookup returns null the exception
        // reports that view; a missing image, for example, leaves id at R.id.image.
        int id = R.id.description;
        TextView descriptionView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.description);
        if (descriptionView != null) {
            id = R.id.image;
            SimpleDraweeView imageView = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image);
            if (imageView != null) {
                // The inflated root itself is the card, so the binding's root and cardView refer
                // to the same object.
                CardView cardView = (CardView) view;
                id = R.id.title;
                TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title);
                if (titleView != null) {
                    return new ProductItemBinding(cardView, titleView, imageView, cardView, descriptionView);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        // getResourceName yields a package:type/entry string, so the message names exactly which
        // view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
