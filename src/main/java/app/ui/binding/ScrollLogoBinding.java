package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import m3.a_2;

public final class ScrollLogoBinding implements a_2 {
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
