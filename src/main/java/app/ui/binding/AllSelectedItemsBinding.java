/*
 * Inflates list_item_return_all_selected_items and binds its LinearLayout root with a nested order
 * block and a title text. bind checks the order block ID first, passes that view to
 * OrderBlockBinding.bind for its inner texts, then checks titleText; a null result at this level
 * throws a NullPointerException naming the ID then held in id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.foundation.text.x_2;
import androidx.viewbinding.ViewBinding;
import de.alrolia.shop.R;

public final class AllSelectedItemsBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * A child binding rather than a view; its getRoot is the view x_2.Y returned for
     * R.id.orderBlock.
     */
    public final OrderBlockBinding orderBlock;
    public final TextView titleText;

    public AllSelectedItemsBinding(LinearLayout rootView, OrderBlockBinding orderBlock, TextView titleText) {
        this.rootView = rootView;
        this.orderBlock = orderBlock;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AllSelectedItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AllSelectedItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_return_all_selected_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AllSelectedItemsBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.orderBlock;
            View orderBlockView = x_2.Y(id, rootView);
            if (orderBlockView == null) {
                break missingId;
            }
            // This inner bind throws its own NullPointerException if an order text is missing,
            // before titleText is checked, so with both an inner text and titleText absent the
            // message names the inner ID.
            OrderBlockBinding orderBlock = OrderBlockBinding.bind(orderBlockView);
            id = R.id.titleText;
            TextView titleText = (TextView) x_2.Y(id, rootView);
            if (titleText == null) {
                break missingId;
            }
            return new AllSelectedItemsBinding((LinearLayout) rootView, orderBlock, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
