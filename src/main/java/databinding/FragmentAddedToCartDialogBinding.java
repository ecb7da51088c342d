/*
 * Groups the root and child views of an added-to-cart dialog as final fields. Nothing is looked up
 * or checked here, so any view the caller passes as null stays null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class FragmentAddedToCartDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView awesomeText;
    public final TextView continueToCheckoutText;
    /**
     * Typed as Fresco's SimpleDraweeView, so callers can use its URI-based methods such as
     * setImageURI on it.
     */
    public final SimpleDraweeView productImage;
    public final ImageView starIcon;
    public final TextView successText;
    public final TextView viewMoreDealsText;

    public FragmentAddedToCartDialogBinding(LinearLayout rootView, TextView awesomeText, TextView continueToCheckoutText, SimpleDraweeView productImage, ImageView starIcon, TextView successText, TextView viewMoreDealsText) {
        this.rootView = rootView;
        this.awesomeText = awesomeText;
        this.continueToCheckoutText = continueToCheckoutText;
        this.productImage = productImage;
        this.starIcon = starIcon;
        this.successText = successText;
        this.viewMoreDealsText = viewMoreDealsText;
    }

    /**
     * Returns the LinearLayout root, typed as View as the interface declares.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
