package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ProductsTeaserBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View headline;
    public final View image;
    public final View legalPlText;
    public final View products;

    public ProductsTeaserBinding(ConstraintLayout rootView, View headline, View image, View legalPlText, View products) {
        this.rootView = rootView;
        this.headline = headline;
        this.image = image;
        this.legalPlText = legalPlText;
        this.products = products;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
