/*
 * Wraps the inflated teaser element layout, whose root is a ConstraintLayout, for view binding.
 * inflate builds the view tree and hands it to bind, which only casts the root because no child
 * views are held.
 */
package de.alrolia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import de.alrolia.shop.R;

public final class ItemShopProductsTeaserElementBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public ItemShopProductsTeaserElementBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemShopProductsTeaserElementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only for layout params and attaches nothing; the root is added by
     * hand below, so attachToParent true needs a non-null parent.
     */
    public static ItemShopProductsTeaserElementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_shop_products_teaser_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemShopProductsTeaserElementBinding bind(View rootView) {
        return new ItemShopProductsTeaserElementBinding((ConstraintLayout) rootView);
    }
}
