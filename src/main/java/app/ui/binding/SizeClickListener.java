/*
 * Carries five views handed to its constructor, a root, a delimiter, a header text, a more-info
 * text and a RecyclerView, and exposes root through getRoot. Nothing is looked up or checked here,
 * so whatever the caller passes, null included, is what the fields hold.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of list_item_product_details_washing (the washing section of the product details),
 * under the name ProductInfoAdapter gives it.
 */
public final class SizeClickListener implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Typed as a plain View, so any view kind fits here.
     */
    public final View descriptionDelimiter;
    public final TextView descriptionHeaderTextView;
    public final TextView moreInfoTextView;
    public final RecyclerView washingDataRecyclerView;

    public SizeClickListener(ConstraintLayout root, View descriptionDelimiter, TextView descriptionHeaderTextView,
                             TextView moreInfoTextView, RecyclerView washingDataRecyclerView) {
        this.root = root;
        this.descriptionDelimiter = descriptionDelimiter;
        this.descriptionHeaderTextView = descriptionHeaderTextView;
        this.moreInfoTextView = moreInfoTextView;
        this.washingDataRecyclerView = washingDataRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
