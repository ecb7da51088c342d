/*
 * View binding for the returnable-products fragment. inflate inflates fragment_returnable_products
 * against the given parent without attaching it, and it requires the child
 * returnableProductsRecyclerView to be present. It wraps the FrameLayout root with layoutType 0,
 * and getRoot casts rootView according to layoutType.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.alrolia.shop.R;
import androidx.viewbinding.ViewBinding;

public final class FragmentReturnableProductsBinding implements ViewBinding {
    // 0 for FrameLayout root, otherwise TextView root
    public final int layoutType;
    public final View rootView;
    public final RecyclerView recyclerView;

    public FragmentReturnableProductsBinding(View rootView, RecyclerView recyclerView, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static FragmentReturnableProductsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller must add the
        // view itself.
        View rootView = inflater.inflate(R.layout.fragment_returnable_products, parent, false);
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.returnableProductsRecyclerView);
        // If the recycler view is missing, the layout does not match; the else branch throws
        // NullPointerException with the id's resource name instead of returning a binding with a
        // null field.
        if (recyclerView != null) {
            return new FragmentReturnableProductsBinding((FrameLayout) rootView, recyclerView, 0);
        } else {
            String resourceName = rootView.getResources().getResourceName(R.id.returnableProductsRecyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final View getRoot() {
        switch (layoutType) {
            case 0: return (FrameLayout) rootView;
            // Every layoutType other than 0 is cast to TextView; inflate never reaches this branch
            // because it always passes 0.
            default: return (TextView) rootView;
        }
    }
}
