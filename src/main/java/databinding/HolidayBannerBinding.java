/*
 * Binds a small banner layout whose root doubles as the banner container, and looks up one child
 * image inside it.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.compose.foundation.text.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import de.alrolia.shop.R;

public final class HolidayBannerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout banner;
    public final ImageView closeButton;

    public HolidayBannerBinding(ConstraintLayout rootView, ConstraintLayout banner, ImageView closeButton) {
        this.rootView = rootView;
        this.banner = banner;
        this.closeButton = closeButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HolidayBannerBinding bind(View rootView) {
        // Only one lookup is made: the view under R.id.banner_icon becomes closeButton, and if it
        // is missing, a NullPointerException is thrown that names that ID.
        int id = 0;
        missingId: {
            id = R.id.banner_icon;
            ImageView closeButton = (ImageView) x_2.Y(id, rootView);
            if (closeButton == null) {
                break missingId;
            }
            // The same root, cast twice, fills both rootView and banner, so the two fields refer
            // to one ConstraintLayout. A root of another type throws ClassCastException.
            return new HolidayBannerBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
