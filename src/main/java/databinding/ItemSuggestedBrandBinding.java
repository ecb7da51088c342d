/*
 * Keeps the views of one suggested brand row, a MaterialButton and a title, as final fields set
 * once by the constructor.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ItemSuggestedBrandBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Typed as MaterialButton, so Material-specific setters can be called on it without casting.
     */
    public final MaterialButton followButton;
    public final TextView textViewBrandTitle;

    public ItemSuggestedBrandBinding(ConstraintLayout rootView, MaterialButton followButton, TextView textViewBrandTitle) {
        this.rootView = rootView;
        this.followButton = followButton;
        this.textViewBrandTitle = textViewBrandTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
