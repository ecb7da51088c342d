/*
 * Binds the product list item layout, whose only required child is a ComposeView named
 * secondCompose. Inflation ends in bind. bind looks that child up and either returns the binding
 * or throws an exception naming the missing id.
 */
package de.alrolia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.foundation.text.x_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import de.alrolia.shop.R;

public final class ItemProductListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ComposeView secondCompose;

    public ItemProductListBinding(ConstraintLayout rootView, ComposeView secondCompose) {
        this.rootView = rootView;
        this.secondCompose = secondCompose;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemProductListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because the root is attached by an
     * explicit addView.
     */
    public static ItemProductListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProductListBinding bind(View rootView) {
        // Only one id is tried, so a failure always reports R.id.secondCompose.
        int id = 0;
        missingId: {
            id = R.id.secondCompose;
            ComposeView secondCompose = (ComposeView) x_2.Y(id, rootView);
            if (secondCompose == null) {
                break missingId;
            }
            // The cast requires the item root to be a ConstraintLayout.
            return new ItemProductListBinding((ConstraintLayout) rootView, secondCompose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
