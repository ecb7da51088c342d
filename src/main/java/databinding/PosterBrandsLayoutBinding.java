/*
 * Binds a brand strip of three text views and two dividers. inflate builds the
 * poster_brands_layout resource and passes its root to bind. bind resolves six child views by id
 * and stores them with the root in one holder whose fields are final. PosterLayoutBinding also
 * calls bind, passing the view it finds under the posterBrandsLayout id. A child that resolves to
 * null ends binding with an exception naming its resource id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.foundation.text.x_2;
import androidx.viewbinding.ViewBinding;
import de.alrolia.shop.R;

public final class PosterBrandsLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout posterBrandsLayout;
    public final TextView posterFirstBrand;
    public final View posterFirstBrandDivider;
    public final TextView posterSecondBrand;
    public final View posterSecondBrandDivider;
    public final TextView posterThirdBrand;

    public PosterBrandsLayoutBinding(LinearLayout rootView, LinearLayout posterBrandsLayout, TextView posterFirstBrand, View posterFirstBrandDivider, TextView posterSecondBrand, View posterSecondBrandDivider, TextView posterThirdBrand) {
        this.rootView = rootView;
        this.posterBrandsLayout = posterBrandsLayout;
        this.posterFirstBrand = posterFirstBrand;
        this.posterFirstBrandDivider = posterFirstBrandDivider;
        this.posterSecondBrand = posterSecondBrand;
        this.posterSecondBrandDivider = posterSecondBrandDivider;
        this.posterThirdBrand = posterThirdBrand;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PosterBrandsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets attachToRoot false even when attaching, and the root is added by hand.
     * With true the inflater would return the parent, and bind would cast that. A true
     * attachToParent with a null parent throws on addView.
     */
    public static PosterBrandsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.poster_brands_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PosterBrandsLayoutBinding bind(View rootView) {
        // id is set before every lookup, so after a break out of the block it names the view that
        // failed. The starting 0 is never reported.
        int id = 0;
        missingId: {
            id = R.id.posterBrandsLayout;
            LinearLayout posterBrandsLayout = (LinearLayout) x_2.Y(id, rootView);
            if (posterBrandsLayout == null) {
                break missingId;
            }
            id = R.id.posterFirstBrand;
            TextView posterFirstBrand = (TextView) x_2.Y(id, rootView);
            if (posterFirstBrand == null) {
                break missingId;
            }
            id = R.id.posterFirstBrandDivider;
            View posterFirstBrandDivider = x_2.Y(id, rootView);
            if (posterFirstBrandDivider == null) {
                break missingId;
            }
            id = R.id.posterSecondBrand;
            TextView posterSecondBrand = (TextView) x_2.Y(id, rootView);
            if (posterSecondBrand == null) {
                break missingId;
            }
            id = R.id.posterSecondBrandDivider;
            View posterSecondBrandDivider = x_2.Y(id, rootView);
            if (posterSecondBrandDivider == null) {
                break missingId;
            }
            id = R.id.posterThirdBrand;
            TextView posterThirdBrand = (TextView) x_2.Y(id, rootView);
            if (posterThirdBrand == null) {
                break missingId;
            }
            // Reached only when all six results were non-null. The cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new PosterBrandsLayoutBinding((LinearLayout) rootView, posterBrandsLayout, posterFirstBrand, posterFirstBrandDivider, posterSecondBrand, posterSecondBrandDivider, posterThirdBrand);
        }
        // For example, a layout without posterThirdBrand breaks at the last check, so
        // getResourceName yields a name ending in id/posterThirdBrand for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
