/*
 * Keeps the views of one brand filter row as final fields. rootView and layout are separate
 * parameters and may differ.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ItemFilterBrandBinding implements ViewBinding {
    public final RelativeLayout rootView;
    /**
     * Typed only as View, like textViewBrandTitle, so callers must cast it before using image or
     * text methods.
     */
    public final View imageViewSelected;
    public final RelativeLayout layout;
    public final View textViewBrandTitle;

    public ItemFilterBrandBinding(RelativeLayout rootView, View imageViewSelected, RelativeLayout layout, View textViewBrandTitle) {
        this.rootView = rootView;
        this.imageViewSelected = imageViewSelected;
        this.layout = layout;
        this.textViewBrandTitle = textViewBrandTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
