/*
 * Holds a brand tile's views: a CardView root with the brand image and a favorite overlay frame.
 * getRoot returns the card.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

/** The views of a layout whose caller looks them up and hands them over. */
public final class BrandItemBinding implements ViewBinding {
    public final CardView rootView;
    public final SimpleDraweeView brandImage;
    public final FrameLayout favoriteOverlay;

    /**
     * References are stored as passed, without null checks, so a missing view only shows up where
     * that field is used.
     */
    public BrandItemBinding(CardView rootView, SimpleDraweeView brandImage, FrameLayout favoriteOverlay) {
        this.rootView = rootView;
        this.brandImage = brandImage;
        this.favoriteOverlay = favoriteOverlay;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
