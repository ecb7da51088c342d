/*
 * Binds the bordered text item layout, whose root is itself a TextView. inflate creates the view
 * and bind exposes that one view both as the root and as textView.
 */
package de.alrolia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import de.alrolia.shop.R;

public final class ItemTextViewWithBorderBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView textView;

    public ItemTextViewWithBorderBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemTextViewWithBorderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null: the root is created against parent for
     * its layout params and then added by hand.
     */
    public static ItemTextViewWithBorderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_text_view_with_border, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTextViewWithBorderBinding bind(View rootView) {
        // Both arguments are the same cast root, so textView and getRoot() are one object; a root
        // that is not a TextView throws ClassCastException.
        return new ItemTextViewWithBorderBinding((TextView) rootView, (TextView) rootView);
    }
}
