/*
 * Inflates list_item_return_header and binds its ConstraintLayout root with a date value and an ID
 * value text. bind checks dateValue before idValue and throws a NullPointerException naming
 * whichever ID gave a null result first.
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

public final class SizeSelectorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView dateValue;
    public final TextView idValue;

    public SizeSelectorBinding(ConstraintLayout rootView, TextView dateValue, TextView idValue) {
        this.rootView = rootView;
        this.dateValue = dateValue;
        this.idValue = idValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SizeSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The one-argument inflate arrives here with a null parent and no attach, giving a detached
     * root without parent layout params.
     */
    public static SizeSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_return_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SizeSelectorBinding bind(View rootView) {
        // Trace: a present dateValue and a null idValue result leave id at R.id.idValue, so the
        // message ends with that name, of the form package:id/idValue.
        int id = 0;
        missingId: {
            id = R.id.dateValue;
            TextView dateValue = (TextView) x_2.Y(id, rootView);
            if (dateValue == null) {
                break missingId;
            }
            id = R.id.idValue;
            TextView idValue = (TextView) x_2.Y(id, rootView);
            if (idValue == null) {
                break missingId;
            }
            // Both texts exist by this point, but the root cast can still throw
            // ClassCastException.
            return new SizeSelectorBinding((ConstraintLayout) rootView, dateValue, idValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
