/*
 * Holds a category filter screen's views under a ConstraintLayout root, which getRoot returns: a
 * nested settings header binding, the filter list and a save button.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.SettingsHeaderBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ActivityFilterCategoryNewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Nested binding of the included header layout; its root is reached through its own getRoot,
     * not through this binding.
     */
    public final SettingsHeaderBinding layoutNavigationBar;
    public final RecyclerView recyclerViewFilter;
    public final Button saveChanges;

    public ActivityFilterCategoryNewBinding(ConstraintLayout rootView, SettingsHeaderBinding layoutNavigationBar, RecyclerView recyclerViewFilter, Button saveChanges) {
        this.rootView = rootView;
        this.layoutNavigationBar = layoutNavigationBar;
        this.recyclerViewFilter = recyclerViewFilter;
        this.saveChanges = saveChanges;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
