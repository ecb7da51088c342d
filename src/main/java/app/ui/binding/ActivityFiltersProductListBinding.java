/*
 * Holds a direct reference to each view of the filter and sort screen, so a caller can use them
 * without its own lookups. inflate creates the layout with no parent and hands its root to bind,
 * which casts the root to LinearLayout and passes it to the private constructor. The constructor
 * fetches all thirty-one views through find, in field order, and throws on the first one that is
 * absent. Every field is final and set once, so a binding stays tied to the views of the single
 * inflation it came from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import de.alrolia.shop.R;

/** The views of activity_filters_product_list, the filter and sort screen of a product list. */
public final class ActivityFiltersProductListBinding implements ViewBinding {
    /**
     * The layout's own root, which getRoot returns; it is the argument bind received, not a view
     * looked up by id.
     */
    public final LinearLayout rootView;
    public final ImageView closeButton;
    public final TextView filterTitle;
    public final TextView resetButton;
    public final ProgressBar loadingBar;
    public final LinearLayout filterContainer;
    public final TextView sortHeader;
    public final LinearLayout searchBar;
    public final EditText searchInput;
    public final RadioGroup radioGroup;
    public final RecyclerView recyclerViewCategories;
    public final TextView genderHeader;
    public final TextView textViewGenderEnd;
    public final RecyclerView recyclerViewGender;
    public final TextView sizeHeader;
    public final RecyclerView recyclerViewSizes;
    public final TextView brandHeader;
    public final TextView textViewBrandCountEnd;
    public final TextView textViewBrandSearch;
    public final TextView colorHeader;
    public final TextView textViewColorCountEnd;
    public final RecyclerView recyclerViewColorGrid;
    public final TextView priceHeader;
    public final RecyclerView recyclerViewPrice;
    public final TextView conditionHeader;
    public final TextView textViewConditionEnd;
    public final ChipGroup conditionGroup;
    public final TextView householdConditionHeader;
    public final TextView textViewHouseholderConditionEnd;
    public final ChipGroup householdConditionGroup;
    public final SwitchCompat userSizesSwitch;
    public final Button applyButton;

    /**
     * Private, so instances come only from bind. The finds run one after another, so when several
     * ids are missing, the exception names the earliest in this order, and no binding is returned.
     */
    private ActivityFiltersProductListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // find's result type is inferred from each field, so the cast happens at each assignment.
        // A view that has the right id but a different class throws ClassCastException here rather
        // than at its first use.
        this.closeButton = find(rootView, R.id.closeButton);
        this.filterTitle = find(rootView, R.id.filterTitle);
        this.resetButton = find(rootView, R.id.resetButton);
        this.loadingBar = find(rootView, R.id.loadingBar);
        this.filterContainer = find(rootView, R.id.filterContainer);
        this.sortHeader = find(rootView, R.id.sortHeader);
        this.searchBar = find(rootView, R.id.searchBar);
        this.searchInput = find(rootView, R.id.searchInput);
        this.radioGroup = find(rootView, R.id.radioGroup);
        this.recyclerViewCategories = find(rootView, R.id.recyclerViewCategories);
        this.genderHeader = find(rootView, R.id.genderHeader);
        this.textViewGenderEnd = find(rootView, R.id.textViewGenderEnd);
        this.recyclerViewGender = find(rootView, R.id.recyclerViewGender);
        this.sizeHeader = find(rootView, R.id.sizeHeader);
        this.recyclerViewSizes = find(rootView, R.id.recyclerViewSizes);
        this.brandHeader = find(rootView, R.id.brandHeader);
        this.textViewBrandCountEnd = find(rootView, R.id.textViewBrandCountEnd);
        this.textViewBrandSearch = find(rootView, R.id.textViewBrandSearch);
        this.colorHeader = find(rootView, R.id.colorHeader);
        this.textViewColorCountEnd = find(rootView, R.id.textViewColorCountEnd);
        this.recyclerViewColorGrid = find(rootView, R.id.recyclerViewColorGrid);
        this.priceHeader = find(rootView, R.id.priceHeader);
        this.recyclerViewPrice = find(rootView, R.id.recyclerViewPrice);
        this.conditionHeader = find(rootView, R.id.conditionHeader);
        this.textViewConditionEnd = find(rootView, R.id.textViewConditionEnd);
        // Only the ChipGroup containers are bound; a caller reaches the chips inside them through
        // the group.
        this.conditionGroup = find(rootView, R.id.conditionGroup);
        this.householdConditionHeader = find(rootView, R.id.householdConditionHeader);
        this.textViewHouseholderConditionEnd = find(rootView, R.id.textViewHouseholderConditionEnd);
        this.householdConditionGroup = find(rootView, R.id.householdConditionGroup);
        this.userSizesSwitch = find(rootView, R.id.userSizesSwitch);
        this.applyButton = find(rootView, R.id.applyButton);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityFiltersProductListBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, inflate returns the inflated root itself, and bind
        // then requires that root to be a LinearLayout.
        return bind(inflater.inflate(R.layout.activity_filters_product_list, null, false));
    }

    /** Throws NullPointerException naming the first view id the layout lacks. */
    public static ActivityFiltersProductListBinding bind(View root) {
        // A root of any other class throws ClassCastException before any id is looked up.
        return new ActivityFiltersProductListBinding((LinearLayout) root);
    }

    /**
     * ViewBindings.findChildViewById searches each direct child of root and that child's
     * descendants, but not root itself. A view that is not a ViewGroup therefore yields null, and
     * the caller throws.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/name form, so the message
            // shows which view is absent.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
