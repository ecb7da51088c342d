/*
 * Stores a container, a text view and another view with a variant number that decides how getRoot
 * casts the container.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ToggleLayoutBinding implements ViewBinding {
    public final ViewGroup container;
    public final int layoutVariant;
    public final TextView textView;
    public final View view;

    public ToggleLayoutBinding(int layoutVariant, View view, ViewGroup container, TextView textView) {
        this.layoutVariant = layoutVariant;
        this.container = container;
        this.textView = textView;
        this.view = view;
    }

    @Override
    public View getRoot() {
        // Variant 0 casts to LinearLayout and any other value to ConstraintLayout; a container of
        // the other type throws ClassCastException.
        if (layoutVariant == 0) {
            return (LinearLayout)this.container;
        } else {
            return (ConstraintLayout)this.container;
        }
    }
}
