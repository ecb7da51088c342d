/*
 * Pairs a ScrollView root with an ImageView, both stored as passed; getRoot returns the
 * ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollLogoBinding implements ViewBinding {
    public final ImageView logo;
    public final ScrollView rootView;

    public ScrollLogoBinding(ScrollView rootView, ImageView logo) {
        this.rootView = rootView;
        this.logo = logo;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
