/*
 * Shows the "color" filter screen. onCreate inflates the list-filter layout, checks each required
 * child view, and throws naming the first one that is missing. It then fills a four-column grid
 * with color filter items, registers the activity as the adapter's listener, and closes the screen
 * from the toolbar's close button. The title and the filter key come from the overrides below.
 */
package de.alrolia.shop.filters.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.FilterWithListBinding;
import binding.ToolbarBinding;
import de.alrolia.shop.R;
import de.alrolia.shop.view.adapter.ColorFilterAdapter;
import de.alrolia.shop.view.adapter.FilterValueAdapter;
import decoration.GridSpacingItemDecoration;

public class FilterColorActivity extends BaseFilterActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned only in onCreate, after every required view is found; until then it is null.
     */
    public FilterWithListBinding binding;

    @Override
    public final int getTitleRes() {
        return R.string.colors;
    }

    @Override
    public final String getFilterType() {
        return "color";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the layout by hand; throws if a required child view is missing
        View view = getLayoutInflater().inflate(R.layout.activity_filter_with_list, null, false);
        // Tracks the view being checked at each step. When a lookup fails, the exception below
        // reports exactly that view's resource name.
        int id = R.id.editTextSearch;
        if ((EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.editTextSearch) != null) {
            id = R.id.imageViewSearch;
            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imageViewSearch) != null) {
                id = R.id.imageViewX;
                if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imageViewX) != null) {
                    // Assumes the inflated top-level view is a ConstraintLayout; any other root
                    // type fails with a ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) view;
                    id = R.id.recyclerViewFilter;
                    RecyclerView recyclerViewFilter = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recyclerViewFilter);
                    if (recyclerViewFilter != null) {
                        id = R.id.saveChanges;
                        if ((Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.saveChanges) != null) {
                            id = R.id.topBar;
                            View topBar = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.topBar);
                            if (topBar != null) {
                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(topBar);
                                // Only the root, the recycler and the toolbar are kept. The search
                                // field, its icons and the save button are checked for presence
                                // but not stored.
                                binding = new FilterWithListBinding(root, recyclerViewFilter, toolbarBinding);

                                // The span of 4 must match the span count passed to the spacing
                                // decoration below.
                                binding.recyclerViewFilter.setLayoutManager(new GridLayoutManager(this, 4));

                                // Values are fetched under the same "color" key that getFilterType
                                // returns, and are paired with the list from colorProvider.
                                FilterValueAdapter<?> adapter = new ColorFilterAdapter(
                                  FilterItemMapper.toFilterItems(filterTypeProvider.getFilterTypeValues("color", this)),
                                  colorProvider.getColors()
                                );
                                adapter.setListener(this);
                                binding.recyclerViewFilter.setAdapter(adapter);

                                // The dimension is read as a whole pixel size for the grid gaps.
                                int gapHeight = getResources().getDimensionPixelSize(R.dimen.top_margin_recycler_color_filer);

                                binding.recyclerViewFilter.addItemDecoration(new GridSpacingItemDecoration(gapHeight, 4, 0));

                                setContentView(binding.root);

                                binding.topBar.closeButton.setOnClickListener(v -> finish());
                                // Returning here skips the throw, which is reached only when some
                                // lookup returned null.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // For example, if imageViewX is missing, id still holds R.id.imageViewX, and the message
        // ends with its "package:id/imageViewX" resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
