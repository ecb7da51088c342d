package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ProductsCarouselBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View legalPlText;
    public final View products;
    public final View title;
    public final View titleContainer;

    public ProductsCarouselBinding(ConstraintLayout rootView, View legalPlText, View products, View title, View titleContainer) {
        this.rootView = rootView;
        this.legalPlText = legalPlText;
        this.products = products;
        this.title = title;
        this.titleContainer = titleContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
