/*
 * Groups a root LinearLayout with a radio image, an inner LinearLayout and a name text view as
 * final fields. It inflates and checks nothing, so callers must pass the views of one inflated
 * layout.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ItemFilterGendersBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imageViewRadio;
    /**
     * This is a LinearLayout separate from rootView; getRoot returns rootView, not this one.
     */
    public final LinearLayout layout;
    public final TextView textViewGenderName;

    public ItemFilterGendersBinding(LinearLayout rootView, ImageView imageViewRadio, LinearLayout layout, TextView textViewGenderName) {
        this.rootView = rootView;
        this.imageViewRadio = imageViewRadio;
        this.layout = layout;
        this.textViewGenderName = textViewGenderName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
