/*
 * Binds a poster overlay. inflate builds poster_layout and passes its root to bind, which resolves
 * eleven views in a fixed order and stores them with the root. Ten are kept as plain views. The
 * brand strip is bound one level deeper through PosterBrandsLayoutBinding.bind, so its children
 * arrive as a nested holder. The first id that resolves to null is reported in a
 * NullPointerException, and a view of the wrong type fails its cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.foundation.text.x_2;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import de.alrolia.shop.R;

public final class PosterLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout posterLayoutMain;
    public final SimpleDraweeView posterImage;
    public final TextView posterTitle;
    public final TextView posterDate;
    public final TextView posterHour;
    public final ImageView posterCloseIcon;
    public final LinearLayout posterTeaserLayout;
    /**
     * Not a view but the nested holder built from the view with id posterBrandsLayout; the brand
     * texts and dividers are reached through its own fields.
     */
    public final PosterBrandsLayoutBinding posterBrandsLayout;
    public final LinearLayout posterActionButton;
    public final ImageView posterActionButtonImage;
    public final TextView posterActionButtonText;

    public PosterLayoutBinding(FrameLayout rootView, LinearLayout posterLayoutMain, SimpleDraweeView posterImage, TextView posterTitle, TextView posterDate, TextView posterHour, ImageView posterCloseIcon, LinearLayout posterTeaserLayout, PosterBrandsLayoutBinding posterBrandsLayout, LinearLayout posterActionButton, ImageView posterActionButtonImage, TextView posterActionButtonText) {
        this.rootView = rootView;
        this.posterLayoutMain = posterLayoutMain;
        this.posterImage = posterImage;
        this.posterTitle = posterTitle;
        this.posterDate = posterDate;
        this.posterHour = posterHour;
        this.posterCloseIcon = posterCloseIcon;
        this.posterTeaserLayout = posterTeaserLayout;
        this.posterBrandsLayout = posterBrandsLayout;
        this.posterActionButton = posterActionButton;
        this.posterActionButtonImage = posterActionButtonImage;
        this.posterActionButtonText = posterActionButtonText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PosterLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false and the root is added afterwards, so bind gets the inflated
     * FrameLayout rather than the parent. A true attachToParent with a null parent throws on
     * addView.
     */
    public static PosterLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.poster_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PosterLayoutBinding bind(View rootView) {
        // id tracks the lookup in progress, so the code after the labeled block can name the view
        // that failed.
        int id = 0;
        missingId: {
            id = R.id.posterLayoutMain;
            LinearLayout posterLayoutMain = (LinearLayout) x_2.Y(id, rootView);
            if (posterLayoutMain == null) {
                break missingId;
            }
            id = R.id.posterImage;
            // The field is a SimpleDraweeView, so the layout must use that class under this id or
            // the cast fails.
            SimpleDraweeView posterImage = (SimpleDraweeView) x_2.Y(id, rootView);
            if (posterImage == null) {
                break missingId;
            }
            id = R.id.posterTitle;
            TextView posterTitle = (TextView) x_2.Y(id, rootView);
            if (posterTitle == null) {
                break missingId;
            }
            id = R.id.posterDate;
            TextView posterDate = (TextView) x_2.Y(id, rootView);
            if (posterDate == null) {
                break missingId;
            }
            id = R.id.posterHour;
            TextView posterHour = (TextView) x_2.Y(id, rootView);
            if (posterHour == null) {
                break missingId;
            }
            id = R.id.posterCloseIcon;
            ImageView posterCloseIcon = (ImageView) x_2.Y(id, rootView);
            if (posterCloseIcon == null) {
                break missingId;
            }
            id = R.id.posterTeaserLayout;
            LinearLayout posterTeaserLayout = (LinearLayout) x_2.Y(id, rootView);
            if (posterTeaserLayout == null) {
                break missingId;
            }
            id = R.id.posterBrandsLayout;
            // Kept as a plain View because it is only passed on; the nested bind casts it to
            // LinearLayout.
            View posterBrandsLayoutView = x_2.Y(id, rootView);
            if (posterBrandsLayoutView == null) {
                break missingId;
            }
            // A missing child inside the strip throws from the nested bind with the nested id.
            // That happens before the action-button views below are looked up, and this method's
            // id is not used for it.
            PosterBrandsLayoutBinding posterBrandsLayout = PosterBrandsLayoutBinding.bind(posterBrandsLayoutView);
            id = R.id.posterActionButton;
            LinearLayout posterActionButton = (LinearLayout) x_2.Y(id, rootView);
            if (posterActionButton == null) {
                break missingId;
            }
            id = R.id.posterActionButtonImage;
            ImageView posterActionButtonImage = (ImageView) x_2.Y(id, rootView);
            if (posterActionButtonImage == null) {
                break missingId;
            }
            id = R.id.posterActionButtonText;
            TextView posterActionButtonText = (TextView) x_2.Y(id, rootView);
            if (posterActionButtonText == null) {
                break missingId;
            }
            // The argument order must match the constructor's, which has four TextView and two
            // ImageView parameters among others of the same type, so a swap would still compile.
            return new PosterLayoutBinding((FrameLayout) rootView, posterLayoutMain, posterImage, posterTitle, posterDate, posterHour, posterCloseIcon, posterTeaserLayout, posterBrandsLayout, posterActionButton, posterActionButtonImage, posterActionButtonText);
        }
        // For example, with posterDate absent the block exits after the fourth check. id then
        // holds R.id.posterDate, and the message ends in id/posterDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
