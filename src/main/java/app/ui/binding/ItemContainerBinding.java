/*
 * View binding that pairs a ConstraintLayout root with a container ViewGroup supplied by its
 * caller. layoutType is stored, but getRoot returns root for every value.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemContainerBinding implements ViewBinding {
    public final int layoutType;
    public final ConstraintLayout root;
    public final ViewGroup container;

    public ItemContainerBinding(ConstraintLayout root, ViewGroup container, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        switch (layoutType) {
            default: return root;
        }
    }
}
