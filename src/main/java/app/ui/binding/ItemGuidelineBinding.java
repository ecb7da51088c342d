package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import de.alrolia.shop.R;
import androidx.viewbinding.ViewBinding;

public final class ItemGuidelineBinding implements ViewBinding {
    public final CardView root;

    public ItemGuidelineBinding(CardView root) {
        this.root = root;
    }

    /**
     * Checks that guideline and view1 through view6 all exist, but keeps only the CardView root.
     * The first missing view throws NullPointerException with its resource name.
     */
    public static ItemGuidelineBinding bind(View rootView) {
        Guideline guideline = (Guideline) androidx.compose.foundation.text.x_2.Y(R.id.guideline, rootView);
        if (guideline != null) {
            CardView cardView = (CardView) rootView;
            // viewId always holds the ID being looked up, so the error after the chain names the
            // first missing view. For example, if view3 is missing, the lookups stop with viewId
            // set to R.id.view3.
            int viewId = R.id.view1;
            View view1 = androidx.compose.foundation.text.x_2.Y(R.id.view1, rootView);
            if (view1 != null) {
                viewId = R.id.view2;
                View view2 = androidx.compose.foundation.text.x_2.Y(R.id.view2, rootView);
                if (view2 != null) {
                    viewId = R.id.view3;
                    View view3 = androidx.compose.foundation.text.x_2.Y(R.id.view3, rootView);
                    if (view3 != null) {
                        viewId = R.id.view4;
                        View view4 = androidx.compose.foundation.text.x_2.Y(R.id.view4, rootView);
                        if (view4 != null) {
                            viewId = R.id.view5;
                            View view5 = androidx.compose.foundation.text.x_2.Y(R.id.view5, rootView);
                            if (view5 != null) {
                                viewId = R.id.view6;
                                View view6 = androidx.compose.foundation.text.x_2.Y(R.id.view6, rootView);
                                if (view6 != null) {
                                    return new ItemGuidelineBinding(cardView);
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            String resourceName = rootView.getResources().getResourceName(R.id.guideline);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
