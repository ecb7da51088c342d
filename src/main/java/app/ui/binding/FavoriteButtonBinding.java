package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;

/** The views of a layout whose caller looks them up and hands them over. */
public final class FavoriteButtonBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView favoriteImage;
    public final FrameLayout favoriteLayout;

    public FavoriteButtonBinding(FrameLayout rootView, ImageView favoriteImage, FrameLayout favoriteLayout) {
        this.rootView = rootView;
        this.favoriteImage = favoriteImage;
        this.favoriteLayout = favoriteLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
