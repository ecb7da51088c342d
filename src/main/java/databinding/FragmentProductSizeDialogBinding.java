/*
 * Keeps the root of a size-picker dialog, its close button, its list of sizes and its title as
 * final fields. The caller supplies every view, and nothing here checks them for null.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class FragmentProductSizeDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton closeButton;
    public final RecyclerView recyclerViewProductsSize;
    public final TextView textViewSizePopupTitle;

    public FragmentProductSizeDialogBinding(ConstraintLayout rootView, ImageButton closeButton, RecyclerView recyclerViewProductsSize, TextView textViewSizePopupTitle) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.recyclerViewProductsSize = recyclerViewProductsSize;
        this.textViewSizePopupTitle = textViewSizePopupTitle;
    }

    /**
     * Returns the ConstraintLayout root, typed as View.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
