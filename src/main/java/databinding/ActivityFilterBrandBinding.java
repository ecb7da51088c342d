/*
 * Holds a brand filter screen's views under a ConstraintLayout root: a search field with search
 * and X icons, the filter list, a save button and a nested header binding.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.SettingsHeaderBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ActivityFilterBrandBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText editTextSearch;
    public final ImageView imageViewSearch;
    public final ImageView imageViewX;
    public final RecyclerView recyclerViewFilter;
    public final Button saveChanges;
    /**
     * Nested binding of the included settings header; its own getRoot gives the header view.
     */
    public final SettingsHeaderBinding topBar;

    /**
     * imageViewSearch and imageViewX share the ImageView type, so swapping them here still
     * compiles.
     */
    public ActivityFilterBrandBinding(ConstraintLayout rootView, EditText editTextSearch, ImageView imageViewSearch, ImageView imageViewX, RecyclerView recyclerViewFilter, Button saveChanges, SettingsHeaderBinding topBar) {
        this.rootView = rootView;
        this.editTextSearch = editTextSearch;
        this.imageViewSearch = imageViewSearch;
        this.imageViewX = imageViewX;
        this.recyclerViewFilter = recyclerViewFilter;
        this.saveChanges = saveChanges;
        this.topBar = topBar;
    }

    /**
     * Returns the same EditText as editTextSearch, so both reach one view.
     */
    public EditText getSearchInput() { return editTextSearch; }

    @Override
    public View getRoot() {
        return rootView;
    }
}
