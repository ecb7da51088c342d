/*
 * Holds a category row's views: a divider, an image and a title under a ConstraintLayout root,
 * which getRoot returns.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

/** The views of a layout whose caller looks them up and hands them over. */
public final class CategoryItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View divider;
    public final SimpleDraweeView image;
    public final TextView title;

    /**
     * Arguments are stored in declaration order and nothing checks them, so a null or misplaced
     * view only shows up when that field is used.
     */
    public CategoryItemBinding(ConstraintLayout rootView, View divider, SimpleDraweeView image, TextView title) {
        this.rootView = rootView;
        this.divider = divider;
        this.image = image;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
