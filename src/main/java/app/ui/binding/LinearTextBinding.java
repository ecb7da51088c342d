/*
 * Binding for a LinearLayout holding a divider and a text label.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearTextBinding implements androidx.viewbinding.ViewBinding {

    // Tells which layout this binding was created for
    public final int variant;

    public final LinearLayout container;

    public final View divider;

    public final TextView label;

    public LinearTextBinding(LinearLayout container, View divider,
            TextView label, int variant) {
        this.variant = variant;
        this.container = container;
        this.divider = divider;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        // Every variant value returns the same LinearLayout, so variant does not affect the root
        // here.
        switch (variant) {
            default:
                return container;
        }
    }
}
