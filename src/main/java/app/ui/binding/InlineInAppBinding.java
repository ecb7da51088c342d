/*
 * Binding that wraps an Emarsys InlineInAppView inside a ConstraintLayout root. The in-app view is
 * reached through inlineView, and the layout is attached through getRoot().
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.emarsys.inapp.ui.InlineInAppView;

public final class InlineInAppBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout layout;

    public final InlineInAppView inlineView;

    public InlineInAppBinding(ConstraintLayout layout, InlineInAppView inlineView) {
        this.layout = layout;
        this.inlineView = inlineView;
    }

    @Override
    public final View getRoot() {
        return layout;
    }
}
