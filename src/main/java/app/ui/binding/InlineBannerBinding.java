/*
 * Holds a constraint layout root and the inline in-app message view inside it. variant is stored,
 * but getRoot returns rootLayout for every value.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.emarsys.inapp.ui.InlineInAppView;

public final class InlineBannerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final InlineInAppView inlineInAppView;
    public final int variant;

    public InlineBannerBinding(ConstraintLayout rootView, InlineInAppView inlineInAppView) {
        // The two-argument form fixes variant at 0.
        this(rootView, inlineInAppView, 0);
    }

    public InlineBannerBinding(ConstraintLayout rootView, InlineInAppView inlineInAppView, int i) {
        this.variant = i;
        this.rootLayout = rootView;
        this.inlineInAppView = inlineInAppView;
    }

    @Override
    public View getRoot() {
        switch (this.variant) {
            default:
                return this.rootLayout;
        }
    }
}
