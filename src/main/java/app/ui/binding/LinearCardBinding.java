/*
 * Binding for a profile card with an image, a name text and an email text, whose root can be a
 * LinearLayout, a ConstraintLayout or a CardView depending on variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LinearCardBinding implements androidx.viewbinding.ViewBinding {

    // Tells which layout this binding was created for
    public final int variant;

    public final ViewGroup root;

    public final View imageViewProfile;

    public final View textViewProfile;

    public final View emailText;

    /**
     * General constructor: the caller picks the variant, which must match root's real type for
     * getRoot() to succeed.
     */
    public LinearCardBinding(ViewGroup root, View imageViewProfile, View textViewProfile,
                             View emailText, int variant) {
        this.variant = variant;
        this.root = root;
        this.imageViewProfile = imageViewProfile;
        this.textViewProfile = textViewProfile;
        this.emailText = emailText;
    }

    @Override
    public final View getRoot() {
        // Variant 0 expects a LinearLayout, 1 a ConstraintLayout, and any other value a CardView;
        // a mismatch throws ClassCastException.
        switch (variant) {
            case 0:
                return (LinearLayout) root;
            case 1:
                return (ConstraintLayout) root;
            default:
                return (CardView) root;
        }
    }

    /**
     * Typed constructor for the ConstraintLayout layout. It fixes variant at 1 and takes the
     * profile text before the profile image, the reverse of the general constructor's order.
     */
    public LinearCardBinding(ConstraintLayout root, TextView textViewProfile,
                             ImageView imageViewProfile, TextView emailText) {
        variant = 1;
        this.root = root;
        this.textViewProfile = textViewProfile;
        this.imageViewProfile = imageViewProfile;
        this.emailText = emailText;
    }
}
