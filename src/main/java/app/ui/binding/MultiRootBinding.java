/*
 * Wraps a root view group together with a kind code that chooses which layout class getRoot casts
 * it to. bind builds kind 2 from a FrameLayout root and its return-number text view. If that view
 * comes back null, bind throws a NullPointerException naming the ID.
 */
package app.ui.binding;

import androidx.compose.foundation.text.x_2;
import de.alrolia.shop.R;
import android.widget.TextView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MultiRootBinding implements ViewBinding {
    public final View rootView;
    public final int viewType;
    public final ViewGroup rootGroup;

    public MultiRootBinding(int viewType, View rootView, ViewGroup rootGroup) {
        this.viewType = viewType;
        this.rootGroup = rootGroup;
        this.rootView = rootView;
    }

    // The root's type depends on the layout this binding was created for
    @Override
    public View getRoot() {
        // Kinds 0 and 1 cast to ConstraintLayout and ComposeView. Any other kind, including the 2
        // that bind uses, reaches the FrameLayout cast, and a mismatched root class throws
        // ClassCastException.
        switch (viewType) {
            case 0:
                return (ConstraintLayout) rootGroup;
            case 1:
                return (ComposeView) rootGroup;
        }

        return (FrameLayout) rootGroup;
    }

    public static MultiRootBinding bind(View rootView) {
        int id = 0;
        // A null result breaks out of the labelled block to the shared throw, with id still naming
        // the view that was sought.
        missingId: {
            id = R.id.returnNumberText;
            TextView returnNumberText = (TextView) x_2.Y(id, rootView);
            if (returnNumberText == null) {
                break missingId;
            }
            // Here rootView receives the text view, while the FrameLayout root goes into
            // rootGroup.
            return new MultiRootBinding(2, returnNumberText, (FrameLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
