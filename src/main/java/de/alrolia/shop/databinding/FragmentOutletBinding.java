/*
 * Holds the outlet screen's root and three child views, which the constructor looks up itself with
 * findViewById. inflate builds fragment_outlet, and bind only casts the root and calls the
 * constructor.
 */
package de.alrolia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import de.alrolia.shop.R;

public final class FragmentOutletBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    public FragmentOutletBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id not found under the root, so the field is then null
        // and construction still succeeds. A view of another type fails the cast at assignment.
        this.composeView = rootView.findViewById(R.id.composeView);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentOutletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOutletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_outlet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOutletBinding bind(View rootView) {
        // A root that is not a ConstraintLayout fails this cast before any child lookup.
        return new FragmentOutletBinding((ConstraintLayout) rootView);
    }
}
