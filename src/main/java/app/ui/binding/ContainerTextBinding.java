/*
 * Binding for a label layout that can be rooted in a ConstraintLayout or a LinearLayout. bind()
 * looks up the label and description text views and builds a variant-0 binding over a
 * ConstraintLayout root. When a lookup fails, it throws with the missing view's resource name.
 */
package app.ui.binding;

import androidx.compose.foundation.text.x_2;
import de.alrolia.shop.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerTextBinding implements androidx.viewbinding.ViewBinding {

    // Tells which layout this binding was created for
    public final int variant;

    public final ViewGroup container;

    public final TextView labelText;

    public final View divider;

    /**
     * The parameter order differs from the field order: variant first, then divider, then
     * container, then labelText.
     */
    public ContainerTextBinding(int variant, View divider, ViewGroup container,
            TextView labelText) {
        this.variant = variant;
        this.container = container;
        this.labelText = labelText;
        this.divider = divider;
    }

    /**
     * Both branches cast to ConstraintLayout, so calling this on a binding whose container is a
     * LinearLayout throws ClassCastException.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) container;
            default:
                return (ConstraintLayout) container;
        }
    }

    @Override
    public final View getRoot() {
        // Only variant 1 returns the LinearLayout; every other value goes through
        // getConstraintRoot.
        switch (variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return (LinearLayout) container;
            default:
                return getConstraintRoot();
        }
    }

    public static ContainerTextBinding bind(View rootView) {
        int id = 0;
        // Any failed lookup breaks out of this labeled block to the throw below, with id still
        // holding the ID that was just looked up.
        missingId: {
            id = R.id.labelText;
            TextView labelText = (TextView) x_2.Y(id, rootView);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.descriptionText;
            TextView descriptionText = (TextView) x_2.Y(id, rootView);
            if (descriptionText == null) {
                break missingId;
            }
            // The description view is passed in the divider position, so the divider field holds
            // the view found under descriptionText.
            return new ContainerTextBinding(0, descriptionText, (ConstraintLayout) rootView, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
