/*
 * Keeps five views of a permission prompt under a LinearLayout root: an allowAccess button, a
 * close image, and title and description texts. The constructor stores each argument unchecked, so
 * a null passed in stays null in its public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ActivityReturnPermissionsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button allowAccess;
    public final ImageView close;
    public final TextView permissionDescription;
    public final TextView permissionTitle;

    public ActivityReturnPermissionsBinding(LinearLayout rootView, Button allowAccess, ImageView close, TextView permissionDescription, TextView permissionTitle) {
        this.rootView = rootView;
        this.allowAccess = allowAccess;
        this.close = close;
        this.permissionDescription = permissionDescription;
        this.permissionTitle = permissionTitle;
    }

    /**
     * Returns the LinearLayout root, typed only as a plain View.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
