/*
 * Wraps a layout whose root is itself a TextView, so rootText and sizeText refer to the same view,
 * and getRoot returns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import de.alrolia.shop.R;

public final class SizeTextBinding implements ViewBinding {
    public final TextView rootText;
    public final TextView sizeText;

    public SizeTextBinding(TextView rootView, TextView sizeText) {
        this.rootText = rootView;
        this.sizeText = sizeText;
    }

    public static SizeTextBinding inflate(LayoutInflater inflater, FlexboxLayout parent) {
        // attachToRoot is false, so the flexbox parent supplies layout params only, and the caller
        // must add the returned root itself.
        View root = inflater.inflate(R.layout.item_size_text_view_with_border, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the layout's root is not a TextView. That same
        // view is passed for both fields.
        TextView textView = (TextView) root;
        return new SizeTextBinding(textView, textView);
    }

    @Override
    public View getRoot() {
        return this.rootText;
    }
}
