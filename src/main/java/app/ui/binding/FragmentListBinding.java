/*
 * View binding for a searchable list screen with a ConstraintLayout root. It stores views its
 * caller has already found, including one nested binding, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText searchInput;
    public final ImageView searchIcon;
    public final ImageView clearIcon;
    public final RecyclerView recyclerView;
    public final Button actionButton;
    /**
     * This is a nested binding rather than a view, so the empty state's own views are reached
     * through that binding's fields.
     */
    public final SettingsHeaderBinding emptyStateView;

    public FragmentListBinding(ConstraintLayout root, EditText searchInput, ImageView searchIcon,
                              ImageView clearIcon, RecyclerView recyclerView, Button actionButton,
                              SettingsHeaderBinding emptyStateView) {
        // No argument is checked, so a null passed for any view is stored as null.
        this.root = root;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.emptyStateView = emptyStateView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
