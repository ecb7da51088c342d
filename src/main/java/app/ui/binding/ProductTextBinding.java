/*
 * Holds the root and six views of a product grid cell: a badge, an image, old and current price
 * texts, and two text lines. The constructor takes the image last, after the five texts, so
 * callers must follow that parameter order rather than the field order. getRoot returns the
 * constraint layout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProductTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView productBadgeText;
    public final ImageView productGridImage;
    public final TextView productGridOldPriceText;
    public final TextView productGridPriceText;
    public final TextView productGridText1;
    public final TextView productGridText2;

    public ProductTextBinding(ConstraintLayout rootView, TextView productBadgeText, TextView productGridOldPriceText, TextView productGridPriceText, TextView productGridText1, TextView productGridText2, ImageView productGridImage) {
        // The five TextView parameters share a type, so swapped arguments would compile.
        // productGridText1 and productGridText2 come after the two price texts.
        this.rootLayout = rootView;
        this.productBadgeText = productBadgeText;
        this.productGridOldPriceText = productGridOldPriceText;
        this.productGridPriceText = productGridPriceText;
        this.productGridText1 = productGridText1;
        this.productGridText2 = productGridText2;
        this.productGridImage = productGridImage;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
