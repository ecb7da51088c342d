/*
 * Holds the views of a product carousel block: a LinearLayout root, a titleContainer card with its
 * title text, a products RecyclerView and a legalPlText text. The constructor stores each argument
 * as given, and getRoot returns the root typed as LinearLayout.
 */
package app.ui.binding;

import androidx.cardview.widget.CardView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ProductsCarouselBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView legalPlText;
    public final RecyclerView products;
    public final TextView title;
    public final CardView titleContainer;

    public ProductsCarouselBinding(LinearLayout rootView, TextView legalPlText, RecyclerView products, TextView title, CardView titleContainer) {
        this.rootView = rootView;
        this.legalPlText = legalPlText;
        this.products = products;
        this.title = title;
        this.titleContainer = titleContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
