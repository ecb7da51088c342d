/*
 * Holds a popup's root ConstraintLayout and its two text views. The constructor only stores what
 * it is given, so a null argument stays null in its field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class PopupLogoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView textViewAcceptLogout;
    public final TextView textViewDeclineLogout;

    public PopupLogoutBinding(ConstraintLayout rootView, TextView textViewAcceptLogout, TextView textViewDeclineLogout) {
        this.rootView = rootView;
        this.textViewAcceptLogout = textViewAcceptLogout;
        this.textViewDeclineLogout = textViewDeclineLogout;
    }

    /**
     * Returns the same object as the public rootView field, typed as View.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
