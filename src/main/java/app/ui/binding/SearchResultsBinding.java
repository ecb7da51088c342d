/*
 * Holds seven views of a screen rooted at a ConstraintLayout, including two ComposeViews, a
 * RecyclerView and a ProgressBar, as public final fields with no lookup or null checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SearchResultsBinding implements ViewBinding {
    public final ComposeView composeFooter;
    public final ConstraintLayout root;
    public final Button submitButton;
    public final ComposeView composeHeader;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final EditText searchField;

    /**
     * composeHeader comes before composeFooter here, unlike the field order; both are ComposeView,
     * so swapped arguments compile without error.
     */
    public SearchResultsBinding(ConstraintLayout root, Button submitButton, ComposeView composeHeader, 
                                 ComposeView composeFooter, ProgressBar progressBar, 
                                 RecyclerView recyclerView, EditText searchField) {
        this.root = root;
        this.submitButton = submitButton;
        this.composeHeader = composeHeader;
        this.composeFooter = composeFooter;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchField = searchField;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
