/*
 * Binds the subcategory row layout: bind requires a categoryName TextView and an image
 * SimpleDraweeView under the LinearLayout root. It throws a NullPointerException naming the first
 * missing id; inflate only builds the tree and delegates to bind.
 */
package de.alrolia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.foundation.text.x_2;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import de.alrolia.shop.R;

public final class LayoutItemSubcategoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView categoryName;
    public final SimpleDraweeView image;

    public LayoutItemSubcategoryBinding(LinearLayout rootView, TextView categoryName, SimpleDraweeView image) {
        this.rootView = rootView;
        this.categoryName = categoryName;
        this.image = image;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutItemSubcategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true and parent is null, addView fails; with false, parent only
     * supplies layout params and may be null.
     */
    public static LayoutItemSubcategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_subcategory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutItemSubcategoryBinding bind(View rootView) {
        // Each lookup first stores its id here, so the error after a break names exactly the
        // absent view, for example R.id.image when categoryName was found.
        int id = 0;
        missingId: {
            id = R.id.categoryName;
            TextView categoryName = (TextView) x_2.Y(id, rootView);
            if (categoryName == null) {
                break missingId;
            }
            id = R.id.image;
            SimpleDraweeView image = (SimpleDraweeView) x_2.Y(id, rootView);
            if (image == null) {
                break missingId;
            }
            // Unlike the category row, there is no container field, so the root is reachable only
            // through getRoot().
            return new LayoutItemSubcategoryBinding((LinearLayout) rootView, categoryName, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
