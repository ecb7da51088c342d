/*
 * Inflates list_item_return_history and binds its ConstraintLayout root with number, date and
 * status texts. inflate builds the tree and passes it to bind, which gives each required ID with
 * the root to x_2.Y and either builds the binding from the three results or throws a
 * NullPointerException naming the first ID whose result was null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.foundation.text.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import de.alrolia.shop.R;

public final class AddressBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView numberText;
    public final TextView dateText;
    public final TextView statusText;

    public AddressBinding(ConstraintLayout rootView, TextView numberText, TextView dateText, TextView statusText) {
        this.rootView = rootView;
        this.numberText = numberText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating unattached makes inflate return the layout's own root, which bind casts to
     * ConstraintLayout, while parent still shapes its layout params. With attachToParent true,
     * parent must not be null.
     */
    public static AddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_return_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddressBinding bind(View rootView) {
        // id holds the ID last tried, so after a break the message names that view; a null
        // dateText result, for instance, leaves id at R.id.dateText.
        int id = 0;
        missingId: {
            id = R.id.numberText;
            TextView numberText = (TextView) x_2.Y(id, rootView);
            if (numberText == null) {
                break missingId;
            }
            id = R.id.dateText;
            TextView dateText = (TextView) x_2.Y(id, rootView);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = (TextView) x_2.Y(id, rootView);
            if (statusText == null) {
                break missingId;
            }
            return new AddressBinding((ConstraintLayout) rootView, numberText, dateText, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
