/*
 * Binding for a LinearLayout that hosts a RecyclerView. It exposes the list through recyclerView
 * and returns the LinearLayout as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LinearRecyclerBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout container;

    public final RecyclerView recyclerView;

    public LinearRecyclerBinding(LinearLayout container, RecyclerView recyclerView) {
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return container;
    }
}
