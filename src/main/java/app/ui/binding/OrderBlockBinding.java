/*
 * Inflates order_block and binds its LinearLayout root with order number and order date texts.
 * AllSelectedItemsBinding also calls bind on a nested view, so this class's NullPointerException
 * can surface from that outer bind with one of these two IDs in its message.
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

public final class OrderBlockBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView orderNumberText;
    public final TextView orderDateText;

    public OrderBlockBinding(LinearLayout rootView, TextView orderNumberText, TextView orderDateText) {
        this.rootView = rootView;
        this.orderNumberText = orderNumberText;
        this.orderDateText = orderDateText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OrderBlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it; the root is
     * always inflated unattached first.
     */
    public static OrderBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderBlockBinding bind(View rootView) {
        // Starting at 0, id is overwritten before each check, so the error path reports a real ID:
        // orderNumberText if the first result is null, otherwise orderDateText.
        int id = 0;
        missingId: {
            id = R.id.orderNumberText;
            TextView orderNumberText = (TextView) x_2.Y(id, rootView);
            if (orderNumberText == null) {
                break missingId;
            }
            id = R.id.orderDateText;
            TextView orderDateText = (TextView) x_2.Y(id, rootView);
            if (orderDateText == null) {
                break missingId;
            }
            return new OrderBlockBinding((LinearLayout) rootView, orderNumberText, orderDateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
