/*
 * Pairs a RelativeLayout root with a nested ActionBarBinding passed in by the caller; getRoot
 * returns only the RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class RelativeContentBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final ActionBarBinding content;

    public RelativeContentBinding(RelativeLayout rootLayout, ActionBarBinding content) {
        this.rootLayout = rootLayout;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
