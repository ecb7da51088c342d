/*
 * Holds the views of a resend-email popup: the email text, a Layer and the resend text under a
 * ConstraintLayout root.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ResendEmailPopupBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView email;
    /**
     * A ConstraintLayout Layer applies its transforms and visibility to all the views it
     * references at once.
     */
    public final Layer layer;
    public final TextView resendEmail;

    public ResendEmailPopupBinding(ConstraintLayout rootView, TextView email, Layer layer, TextView resendEmail) {
        this.rootView = rootView;
        this.email = email;
        this.layer = layer;
        this.resendEmail = resendEmail;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
