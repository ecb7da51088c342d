/*
 * View binding shared by more than one item layout, with layoutType recording which root type
 * rootView holds. bind expects a ConstraintLayout root that contains nativeAllInlineAppView, and
 * it stores that InlineInAppView as secondaryView with type 2. inflate builds
 * item_filter_brand_label, whose root is a TextView, and stores that view in both slots with type
 * 1. getRoot casts rootView according to layoutType.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.emarsys.inapp.ui.InlineInAppView;

import de.alrolia.shop.R;
import androidx.viewbinding.ViewBinding;

public final class ItemBrandLabelBinding implements ViewBinding {
    // 0 for FrameLayout, 1 for TextView, otherwise ConstraintLayout root
    public final int layoutType;
    public final View rootView;
    public final View secondaryView;

    public ItemBrandLabelBinding(View rootView, View secondaryView, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.secondaryView = secondaryView;
    }

    /** The inline in-app view that bind() stores as secondaryView. */
    public InlineInAppView getNativeAllInlineAppView() {
        return (InlineInAppView) secondaryView;
    }

    public static ItemBrandLabelBinding bind(View rootView) {
        InlineInAppView inlineInAppView = (InlineInAppView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.nativeAllInlineAppView);

        if (inlineInAppView != null) {
            // Type 2 falls to the default branch of getRoot, which returns the root as a
            // ConstraintLayout.
            return new ItemBrandLabelBinding((ConstraintLayout) rootView, inlineInAppView, 2);
        } else {
            // Reaching this branch means the required child is absent; the resource name in the
            // message shows which id was missing.
            String resourceName = rootView.getResources().getResourceName(R.id.nativeAllInlineAppView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public static ItemBrandLabelBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // parent only supplies layout params; with attachToRoot false, adding the row to the
        // RecyclerView is left to the caller.
        View rootView = inflater.inflate(R.layout.item_filter_brand_label, parent, false);
        // The null check throws NullPointerException with the message "rootView" before the cast
        // is tried.
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            // The TextView root fills both slots, so secondaryView here is the root itself.
            return new ItemBrandLabelBinding(textView, textView, 1);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    @Override
    public final View getRoot() {
        switch (layoutType) {
            case 0: return (FrameLayout) rootView;
            case 1: return (TextView) rootView;
            default: return (ConstraintLayout) rootView;
        }
    }
}
