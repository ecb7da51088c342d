/*
 * Keeps the views of one washing-instruction list row, an image and a text inside a
 * ConstraintLayout root, as final fields set once by the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ListItemProductDetailsWashingDataBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView washingImageView;
    public final TextView washingTextView;

    public ListItemProductDetailsWashingDataBinding(ConstraintLayout rootView, ImageView washingImageView, TextView washingTextView) {
        this.rootView = rootView;
        this.washingImageView = washingImageView;
        this.washingTextView = washingTextView;
    }

    /**
     * Returns the ConstraintLayout root, typed as View.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
