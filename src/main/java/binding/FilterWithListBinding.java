package binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class FilterWithListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /** The same root, under the name FilterColorActivity reads. */
    public final ConstraintLayout root;
    public final RecyclerView recyclerViewFilter;
    public final ToolbarBinding topBar;

    public FilterWithListBinding(ConstraintLayout rootView, RecyclerView recyclerViewFilter, ToolbarBinding topBar) {
        this.rootView = rootView;
        this.root = rootView;
        this.recyclerViewFilter = recyclerViewFilter;
        this.topBar = topBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
