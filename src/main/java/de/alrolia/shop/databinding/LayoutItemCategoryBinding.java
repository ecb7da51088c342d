/*
 * Binds the category row layout: inflate builds the tree, and bind looks up categoryName and
 * divider under the root, failing with a NullPointerException that names the first missing id. The
 * LinearLayout root is held twice, as rootView and as container.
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

public final class LayoutItemCategoryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout container;
    public final TextView categoryName;
    public final SimpleDraweeView divider;

    public LayoutItemCategoryBinding(LinearLayout rootView, LinearLayout container, TextView categoryName, SimpleDraweeView divider) {
        this.rootView = rootView;
        this.container = container;
        this.categoryName = categoryName;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutItemCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutItemCategoryBinding bind(View rootView) {
        // id always holds the id of the last lookup, so after a break it names the view that was
        // missing.
        int id = 0;
        missingId: {
            id = R.id.categoryName;
            TextView categoryName = (TextView) x_2.Y(id, rootView);
            // The checks run in order, so if both categoryName and divider are absent, only
            // categoryName is reported.
            if (categoryName == null) {
                break missingId;
            }
            id = R.id.divider;
            SimpleDraweeView divider = (SimpleDraweeView) x_2.Y(id, rootView);
            if (divider == null) {
                break missingId;
            }
            return new LayoutItemCategoryBinding((LinearLayout) rootView, (LinearLayout) rootView, categoryName, divider);
        }
        // getResourceName gives the full name with package, type and entry, so the message reads
        // "Missing required view with ID: " followed by something like "<package>:id/divider".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
