/*
 * View binding that pairs a FrameLayout root with a RecyclerView and a nested ActionBarBinding,
 * all supplied by its caller; getRoot returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerViewBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    /**
     * This is a nested binding rather than a view, so its views are reached through its own
     * fields.
     */
    public final ActionBarBinding content;

    public RecyclerViewBinding(FrameLayout root, RecyclerView recyclerView, ActionBarBinding content) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
