/*
 * Holds the root ConstraintLayout and the date and ID views of a layout. The class has two
 * constructors, and each one records which of them was used in viewType. bind looks up five child
 * views in a fixed order and then builds the four-text form. If any of those views is absent, bind
 * throws a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import de.alrolia.shop.R;

public final class DateIdBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView dateLabel;
    public final TextView dateValue;
    public final View idLabel;
    public final View idValue;
    /**
     * Set to 0 by the guideline/layout constructor and to 1 by the four-text constructor.
     */
    public final int viewType;
    public DateIdBinding(ConstraintLayout root, Guideline statusLabel, ConstraintLayout statusValue, TextView dateLabel, TextView dateValue) {
        viewType = 0;
        this.root = root;
        // The guideline argument becomes idValue and the layout argument becomes idLabel, which is
        // why both fields are typed as plain View.
        this.idValue = statusLabel;
        this.idLabel = statusValue;
        this.dateLabel = dateLabel;
        this.dateValue = dateValue;
    }

    public DateIdBinding(ConstraintLayout root, TextView dateLabel, TextView dateValue, TextView idLabel, TextView idValue) {
        viewType = 1;
        this.root = root;
        this.dateLabel = dateLabel;
        this.dateValue = dateValue;
        this.idLabel = idLabel;
        this.idValue = idValue;
    }


    @Override
    public View getRoot() {
        // Only a default branch exists, so the same root is returned whatever viewType holds.
        switch (viewType) {
            default:
                return root;
        }
    }


    public static DateIdBinding bind(View view) {
        // viewId always holds the ID currently being looked up, so the exception below names the
        // first view that was not found.
        int viewId = R.id.dateLabel;
        TextView dateLabel = ViewBindings.findChildViewById(view, R.id.dateLabel);

        if (dateLabel != null) {
            viewId = R.id.dateValue;
            TextView dateValue = ViewBindings.findChildViewById(view, R.id.dateValue);

            if (dateValue != null) {
                viewId = R.id.idLabel;
                TextView idLabel = ViewBindings.findChildViewById(view, R.id.idLabel);

                if (idLabel != null) {
                    viewId = R.id.idValue;
                    TextView idValue = ViewBindings.findChildViewById(view, R.id.idValue);

                    if (idValue != null) {
                        viewId = R.id.status;
                        TextView statusValue = ViewBindings.findChildViewById(view, R.id.status);

                        // The status view must be present, but it is only checked and is not
                        // passed to the constructor.
                        if (statusValue != null) {

                            // Bound instances always have viewType 1. A root that is not a
                            // ConstraintLayout fails this cast with a ClassCastException.
                            return new DateIdBinding((ConstraintLayout) view, dateLabel, dateValue, idLabel, idValue);
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
