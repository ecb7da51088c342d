/*
 * Holds a toolbar's ConstraintLayout root and its close button, built either by a caller or by
 * bind. bind passes R.id.closeButton and the root to x_2.Y and throws when the result is null.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import androidx.compose.foundation.text.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import de.alrolia.shop.R;

public final class ToolbarBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView closeButton;

    public ToolbarBinding(ConstraintLayout rootView, ImageView closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ToolbarBinding bind(View rootView) {
        int id = 0;
        // A null result breaks out of this block to the throw below, and id still holds the
        // resource id for the message.
        missingId: {
            id = R.id.closeButton;
            ImageView closeButton = (ImageView) x_2.Y(id, rootView);
            if (closeButton == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout here, so a root of any other type throws
            // ClassCastException.
            return new ToolbarBinding((ConstraintLayout) rootView, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
