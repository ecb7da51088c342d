/*
 * Pairs a RelativeLayout root with the ComposeView it contains, both passed in by the caller;
 * getRoot returns the RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ComposeContainerBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final ComposeView composeView;

    public ComposeContainerBinding(RelativeLayout rootLayout, ComposeView composeView) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
