package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import m3.a_2;

public final class ActionBarLayoutBinding implements a_2 {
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
