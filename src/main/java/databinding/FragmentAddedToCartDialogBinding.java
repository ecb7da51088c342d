package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class FragmentAddedToCartDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View awesomeText;
    public final View continueToCheckoutText;
    public final View productImage;
    public final View starIcon;
    public final View successText;
    public final View viewMoreDealsText;

    public FragmentAddedToCartDialogBinding(LinearLayout rootView, View awesomeText, View continueToCheckoutText, View productImage, View starIcon, View successText, View viewMoreDealsText) {
        this.rootView = rootView;
        this.awesomeText = awesomeText;
        this.continueToCheckoutText = continueToCheckoutText;
        this.productImage = productImage;
        this.starIcon = starIcon;
        this.successText = successText;
        this.viewMoreDealsText = viewMoreDealsText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
