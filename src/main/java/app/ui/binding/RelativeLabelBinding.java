/*
 * Pairs a relative layout root with one title text view, and getRoot returns the root without
 * looking up or wiring anything.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RelativeLabelBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final TextView titleText;

    public RelativeLabelBinding(RelativeLayout rootView, TextView title) {
        this.rootLayout = rootView;
        this.titleText = title;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
