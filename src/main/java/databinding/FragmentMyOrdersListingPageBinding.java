/*
 * Keeps the views of an orders list screen, among them a search field, a clear button, two Compose
 * hosts for empty states, a progress bar and a RecyclerView, in final fields. Every field is set
 * once from the caller's arguments, without lookup or null checks.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class FragmentMyOrdersListingPageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button clearSearchEditText;
    public final ComposeView emptyPageView;
    public final ComposeView emptySearchView;
    public final ProgressBar progressBar;
    public final RecyclerView productsRecyclerView;
    public final EditText searchField;
    /**
     * A plain int stored exactly as the caller passes it. Unlike the other fields it is not a
     * view, and nothing in this class reads it.
     */
    public final int variant;

    public FragmentMyOrdersListingPageBinding(ConstraintLayout rootView, Button clearSearchEditText, ComposeView emptyPageView, ComposeView emptySearchView, ProgressBar progressBar, RecyclerView productsRecyclerView, EditText searchField, int variant) {
        this.rootView = rootView;
        this.clearSearchEditText = clearSearchEditText;
        this.emptyPageView = emptyPageView;
        this.emptySearchView = emptySearchView;
        this.progressBar = progressBar;
        this.productsRecyclerView = productsRecyclerView;
        this.searchField = searchField;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
