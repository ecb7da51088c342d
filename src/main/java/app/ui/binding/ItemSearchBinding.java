package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a search item, all kept as given. getRoot() returns the ConstraintLayout.
 */
public final class ItemSearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconView;
    public final TextView actionText;
    public final MaterialDivider divider;
    public final ProgressBar progressBar;
    public final TextView emptyText;
    public final EditText searchInput;
    public final Chip filterChip;
    public final RecyclerView resultsRecyclerView;

    /**
     * Five TextViews are assigned by position: title, subtitle, action, empty and their
     * neighbours. Swapping any two still compiles but binds the wrong text.
     */
    public ItemSearchBinding(ConstraintLayout root, TextView titleText, TextView subtitleText,
                            ImageView iconView, TextView actionText, MaterialDivider divider,
                            ProgressBar progressBar, TextView emptyText, EditText searchInput,
                            Chip filterChip, RecyclerView resultsRecyclerView) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.actionText = actionText;
        this.divider = divider;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.searchInput = searchInput;
        this.filterChip = filterChip;
        this.resultsRecyclerView = resultsRecyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
