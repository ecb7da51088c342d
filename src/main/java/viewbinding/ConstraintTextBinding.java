/*
 * Groups the root ConstraintLayout of one layout with its button list, description, image and
 * title views, so code reaches them as final fields. Nothing here inflates, finds or checks them.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ConstraintTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView buttonsRecyclerView;
    public final TextView description;
    public final ImageView image;
    public final TextView title;

    /**
     * Arguments are stored exactly as given. A null view is kept and only fails when a caller uses
     * it.
     */
    public ConstraintTextBinding(ConstraintLayout rootView, RecyclerView buttonsRecyclerView, TextView description, ImageView image, TextView title) {
        this.rootView = rootView;
        this.buttonsRecyclerView = buttonsRecyclerView;
        this.description = description;
        this.image = image;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
