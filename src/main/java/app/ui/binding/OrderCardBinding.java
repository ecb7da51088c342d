/*
 * Inflates list_item_returns_order and binds a ConstraintLayout root with order number, date and
 * status texts and an action button. inflate hands the new tree to bind, which checks four IDs in
 * a fixed order and either returns the binding or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.compose.foundation.text.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import de.alrolia.shop.R;

public final class OrderCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView orderNumberText;
    public final TextView orderDateText;
    public final TextView orderStatusText;
    /**
     * Typed Button, so the view under R.id.actionButton must be a Button or a subclass, or bind
     * fails with ClassCastException.
     */
    public final Button actionButton;

    public OrderCardBinding(ConstraintLayout rootView, TextView orderNumberText, TextView orderDateText, TextView orderStatusText, Button actionButton) {
        this.rootView = rootView;
        this.orderNumberText = orderNumberText;
        this.orderDateText = orderDateText;
        this.orderStatusText = orderStatusText;
        this.actionButton = actionButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OrderCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false the root comes back detached for the caller to add; with true,
     * parent must be non-null.
     */
    public static OrderCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_returns_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderCardBinding bind(View rootView) {
        // Checks run number, date, status, button, and only the first null is reported: if both
        // the status and button results are null, the message names orderStatusText and the button
        // is never tried.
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
            id = R.id.orderStatusText;
            TextView orderStatusText = (TextView) x_2.Y(id, rootView);
            if (orderStatusText == null) {
                break missingId;
            }
            id = R.id.actionButton;
            Button actionButton = (Button) x_2.Y(id, rootView);
            if (actionButton == null) {
                break missingId;
            }
            // The root cast comes last, so a root that is not a ConstraintLayout fails only after
            // all four children were found.
            return new OrderCardBinding((ConstraintLayout) rootView, orderNumberText, orderDateText, orderStatusText, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
