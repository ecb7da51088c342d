/*
 * Pairs a RelativeLayout root with the binding of its nested action bar content. getRoot returns
 * that layout, and the class offers no bind method, so both parts are passed to its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarContainerBinding implements ViewBinding {
    public final ActionBarBinding contentBinding;

    public final RelativeLayout rootView;

    public ToolbarContainerBinding(RelativeLayout rootView, ActionBarBinding contentBinding) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
