/*
 * Keeps a ConstraintLayout root and one text view out of a five-view constructor, and returns the
 * root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintTextBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView label;

    /**
     * Only root and the argument passed as name are stored; list, label and image are not kept, so
     * the label field refers to the name view.
     */
    public ConstraintTextBinding2(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView list,
            @NonNull TextView label,
            @NonNull ImageView image,
            @NonNull TextView name) {
        this.root = root;
        this.label = name;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
