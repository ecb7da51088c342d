/*
 * View binding holding a LinearLayout root and one Button found by its caller; getRoot returns the
 * root unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemButtonBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button actionButton;

    public ItemButtonBinding(LinearLayout root, Button actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
