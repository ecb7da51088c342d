/*
 * Binds the wishlist brand header item layout to typed fields for its image, name, overlay and
 * follow button. The inflate methods inflate the header layout and hand its root to bind. bind
 * looks up the four required children in order and stops at the first one that is missing, putting
 * its resource name in the exception.
 */
package de.alrolia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.compose.foundation.text.x_2;
import androidx.viewbinding.ViewBinding;
import de.alrolia.shop.R;

public final class HeaderBrandAdapterWishListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView brandImage;
    public final TextView brandName;
    public final FrameLayout favoriteOverlay;
    public final ImageView brandFollowButton;

    public HeaderBrandAdapterWishListBinding(FrameLayout rootView, ImageView brandImage, TextView brandName, FrameLayout favoriteOverlay, ImageView brandFollowButton) {
        this.rootView = rootView;
        this.brandImage = brandImage;
        this.brandName = brandName;
        this.favoriteOverlay = favoriteOverlay;
        this.brandFollowButton = brandFollowButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HeaderBrandAdapterWishListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching happens through addView so that bind gets the inflated root rather than the
     * parent. parent must be non-null when attachToParent is true.
     */
    public static HeaderBrandAdapterWishListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_brand_adapter_wish_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderBrandAdapterWishListBinding bind(View rootView) {
        // Tracks the id being resolved so the throw below can name the view that failed. For
        // example, it holds R.id.favoriteOverlay when the image and name were found but the
        // overlay was not.
        int id = 0;
        missingId: {
            // The resource id is brand_image with an underscore while the field is brandImage, so
            // this lookup must match the id as written in the layout.
            id = R.id.brand_image;
            ImageView brandImage = (ImageView) x_2.Y(id, rootView);
            if (brandImage == null) {
                break missingId;
            }
            id = R.id.brandName;
            TextView brandName = (TextView) x_2.Y(id, rootView);
            if (brandName == null) {
                break missingId;
            }
            id = R.id.favoriteOverlay;
            FrameLayout favoriteOverlay = (FrameLayout) x_2.Y(id, rootView);
            if (favoriteOverlay == null) {
                break missingId;
            }
            id = R.id.brandFollowButton;
            ImageView brandFollowButton = (ImageView) x_2.Y(id, rootView);
            if (brandFollowButton == null) {
                break missingId;
            }
            return new HeaderBrandAdapterWishListBinding((FrameLayout) rootView, brandImage, brandName, favoriteOverlay, brandFollowButton);
        }
        // Reached only through a break, and the block sets id before its first lookup, so id never
        // still holds its initial 0 here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
