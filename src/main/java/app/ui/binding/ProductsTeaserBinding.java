/*
 * Holds a teaser block's views under a ConstraintLayout root: a headline text, an image, a
 * legalPlText text and a products RecyclerView. Each field is set once from the constructor
 * argument of the same name with no lookup or null check, and getRoot returns the root as
 * ConstraintLayout.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ProductsTeaserBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView headline;
    public final ImageView image;
    public final TextView legalPlText;
    public final RecyclerView products;

    public ProductsTeaserBinding(ConstraintLayout rootView, TextView headline, ImageView image, TextView legalPlText, RecyclerView products) {
        this.rootView = rootView;
        this.headline = headline;
        this.image = image;
        this.legalPlText = legalPlText;
        this.products = products;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
