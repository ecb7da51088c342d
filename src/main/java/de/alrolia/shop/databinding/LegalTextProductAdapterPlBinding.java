/*
 * Binds the product adapter's legal text layout, a FrameLayout root with one required ComposeView,
 * container. bind finds it or throws a NullPointerException naming the id, and inflate builds the
 * tree before calling bind.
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

public final class LegalTextProductAdapterPlBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * container is the ComposeView child, not the root; the root FrameLayout is returned only by
     * getRoot().
     */
    public final ComposeView container;

    public LegalTextProductAdapterPlBinding(FrameLayout rootView, ComposeView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LegalTextProductAdapterPlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LegalTextProductAdapterPlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.legal_text_product_adapter_pl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a FrameLayout fails with ClassCastException only after container is
     * found, because the cast happens at construction.
     */
    public static LegalTextProductAdapterPlBinding bind(View rootView) {
        int id = 0;
        missingId: {
            id = R.id.container;
            ComposeView container = (ComposeView) x_2.Y(id, rootView);
            if (container == null) {
                break missingId;
            }
            return new LegalTextProductAdapterPlBinding((FrameLayout) rootView, container);
        }
        // The message ends with the full resource name, including the package and the type "id".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
