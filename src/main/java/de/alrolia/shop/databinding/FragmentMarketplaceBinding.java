/*
 * Binds the marketplace screen. inflate builds fragment_marketplace and passes its root to bind.
 * bind resolves three views by id into fields b, c and d and stores them with the root. The first
 * id that resolves to null is named in a NullPointerException.
 */
package de.alrolia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.compose.foundation.text.x_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import de.alrolia.shop.R;

public final class FragmentMarketplaceBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ComposeView b;
    public final RecyclerView c;
    public final FrameLayout d;

    public FragmentMarketplaceBinding(ConstraintLayout rootView, ComposeView b, RecyclerView c, FrameLayout d) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentMarketplaceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added to the parent afterwards, so bind always receives
     * the ConstraintLayout itself. A true attachToParent needs a non-null parent.
     */
    public static FragmentMarketplaceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_marketplace, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMarketplaceBinding bind(View rootView) {
        int id = 0;
        missingId: {
            // Lookups run in this order, so with both composeView and layoutProgressBar absent the
            // message ends in id/composeView.
            id = R.id.composeView;
            ComposeView b = (ComposeView) x_2.Y(id, rootView);
            if (b == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView c = (RecyclerView) x_2.Y(id, rootView);
            if (c == null) {
                break missingId;
            }
            id = R.id.layoutProgressBar;
            FrameLayout d = (FrameLayout) x_2.Y(id, rootView);
            if (d == null) {
                break missingId;
            }
            // The ids composeView, recyclerView and layoutProgressBar land in b, c and d by
            // position, and the root cast requires a ConstraintLayout.
            return new FragmentMarketplaceBinding((ConstraintLayout) rootView, b, c, d);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
