/*
 * Binds the legal text footer, a FrameLayout root holding a ComposeView, rootGroup, into which
 * Compose content can be set. bind requires that child and throws a NullPointerException naming
 * its id when it is absent.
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

public final class LegalTextFooterBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ComposeView rootGroup;

    public LegalTextFooterBinding(FrameLayout rootView, ComposeView rootGroup) {
        this.rootView = rootView;
        this.rootGroup = rootGroup;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LegalTextFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LegalTextFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but false for attaching, so the single
        // addView below is the only attach; attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.legal_text_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LegalTextFooterBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // With a single required view, id can only be R.id.rootGroup when the block is left
            // early.
            id = R.id.rootGroup;
            ComposeView rootGroup = (ComposeView) x_2.Y(id, rootView);
            if (rootGroup == null) {
                break missingId;
            }
            return new LegalTextFooterBinding((FrameLayout) rootView, rootGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
