/*
 * Inflates list_item_return_button and binds a LinearLayout root with a text and a divider. bind
 * asks x_2.Y for textView, then for divider, and a null result for either ends in a
 * NullPointerException carrying that ID's resource name.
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

public final class OptionalTextBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView textView;
    /**
     * Held as a plain View, so no cast is made for it and any view kind under that ID is accepted.
     */
    public final View divider;

    public OptionalTextBinding(LinearLayout rootView, TextView textView, View divider) {
        this.rootView = rootView;
        this.textView = textView;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OptionalTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Pass attachToParent true only with a non-null parent; the layout is inflated unattached and
     * then added, so the binding's root is the new layout rather than parent.
     */
    public static OptionalTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_return_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OptionalTextBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.textView;
            TextView textView = (TextView) x_2.Y(id, rootView);
            if (textView == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = x_2.Y(id, rootView);
            if (divider == null) {
                break missingId;
            }
            return new OptionalTextBinding((LinearLayout) rootView, textView, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
