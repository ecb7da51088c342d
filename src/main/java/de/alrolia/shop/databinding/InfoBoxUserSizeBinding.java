/*
 * Binds the user-size info box layout, whose single required child is a ComposeView used as a
 * container. The inflate methods inflate the layout and call bind. bind resolves that one child
 * and throws with its resource name if it is absent.
 */
package de.alrolia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.compose.foundation.text.x_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import de.alrolia.shop.R;

public final class InfoBoxUserSizeBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ComposeView container;

    public InfoBoxUserSizeBinding(FrameLayout rootView, ComposeView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static InfoBoxUserSizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since the root is added to it by hand
     * after inflation.
     */
    public static InfoBoxUserSizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.info_box_user_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfoBoxUserSizeBinding bind(View rootView) {
        int id = 0;
        // With only one lookup, the labeled block has two outcomes: the container is found and the
        // binding is returned, or the break leads to a throw naming R.id.container.
        missingId: {
            id = R.id.container;
            ComposeView container = (ComposeView) x_2.Y(id, rootView);
            if (container == null) {
                break missingId;
            }
            // The cast requires the layout root to be a FrameLayout.
            return new InfoBoxUserSizeBinding((FrameLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
