/*
 * Holds a ConstraintLayout root together with an ActionBarBinding for a child bar; there is no
 * bind method, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ActionBarLayoutBinding implements ViewBinding {
    public final ActionBarBinding actionBar;
    public final ConstraintLayout rootView;

    public ActionBarLayoutBinding(ConstraintLayout rootView, ActionBarBinding actionBar) {
        this.rootView = rootView;
        this.actionBar = actionBar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
