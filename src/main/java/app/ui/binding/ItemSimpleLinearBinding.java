/*
 * View binding for a layout that is a single LinearLayout. bind only casts the given view, so a
 * root of any other class throws ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemSimpleLinearBinding implements ViewBinding {
    public final LinearLayout root;

    public ItemSimpleLinearBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemSimpleLinearBinding bind(View rootView) {
        return new ItemSimpleLinearBinding((LinearLayout) rootView);
    }
}
