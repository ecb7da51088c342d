/*
 * View binding for a size-selection screen with a ConstraintLayout root. It holds a search field,
 * a RecyclerView of sizes, a selected-size chip, a loading bar, a divider, and several text and
 * icon views. bind fills every field in one constructor call, using findViewById on the root.
 */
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

public final class ItemSearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView appliedSizeText;
    public final TextView availableSizes;
    public final ImageView backArrow;
    public final TextView saveChangesText;
    public final MaterialDivider divider;
    public final ProgressBar loadingProgressBar;
    public final TextView clearText;
    public final EditText searchEditText;
    public final Chip selectedSizeChip;
    public final RecyclerView sizesRecycler;

    /**
     * Arguments are stored in parameter order; several of them share the type TextView, so the
     * caller must pass them in matching positions.
     */
    public ItemSearchBinding(ConstraintLayout root, TextView appliedSizeText, TextView availableSizes,
                            ImageView backArrow, TextView saveChangesText, MaterialDivider divider,
                            ProgressBar loadingProgressBar, TextView clearText, EditText searchEditText,
                            Chip selectedSizeChip, RecyclerView sizesRecycler) {
        this.root = root;
        this.appliedSizeText = appliedSizeText;
        this.availableSizes = availableSizes;
        this.backArrow = backArrow;
        this.saveChangesText = saveChangesText;
        this.divider = divider;
        this.loadingProgressBar = loadingProgressBar;
        this.clearText = clearText;
        this.searchEditText = searchEditText;
        this.selectedSizeChip = selectedSizeChip;
        this.sizesRecycler = sizesRecycler;
    }

    /** Finds the size screen's views below rootView (layout fragment_second_hand_size). */
    public static ItemSearchBinding bind(View rootView) {
        // Each findViewById result goes straight to the constructor with no check, so an id that
        // is absent from the layout leaves its field null. The generic return type is inferred
        // from each parameter, so a view of the wrong class fails with ClassCastException.
        return new ItemSearchBinding((ConstraintLayout) rootView,
                rootView.findViewById(de.alrolia.shop.R.id.applied_size_text),
                rootView.findViewById(de.alrolia.shop.R.id.available_sizes),
                rootView.findViewById(de.alrolia.shop.R.id.back_arrow),
                rootView.findViewById(de.alrolia.shop.R.id.save_changes_text),
                rootView.findViewById(de.alrolia.shop.R.id.divider),
                rootView.findViewById(de.alrolia.shop.R.id.loading_progress_bar),
                rootView.findViewById(de.alrolia.shop.R.id.clear_text),
                rootView.findViewById(de.alrolia.shop.R.id.search_edit_text),
                rootView.findViewById(de.alrolia.shop.R.id.selected_size_chip),
                rootView.findViewById(de.alrolia.shop.R.id.sizes_recycler));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
