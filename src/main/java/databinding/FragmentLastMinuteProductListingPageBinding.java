/*
 * Gives typed access to the views of the fragment_last_minute_product_listing_page layout. The
 * inflate overloads build the tree and pass its root to bind. bind looks up five required children
 * in order and throws NullPointerException that names the first one it cannot find. Once built,
 * the object only holds the views, and getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.compose.foundation.text.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import de.alrolia.shop.R;

public final class FragmentLastMinuteProductListingPageBinding implements ViewBinding {
    /**
     * Private, unlike the view fields; it is exposed only through getRoot, typed as
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ImageView closeImage;
    public final ImageView shoppingBagImage;
    public final TextView productNumberText;
    public final RecyclerView productLists;
    public final ProgressBar progressBar;

    public FragmentLastMinuteProductListingPageBinding(ConstraintLayout rootView, ImageView closeImage, ImageView shoppingBagImage, TextView productNumberText, RecyclerView productLists, ProgressBar progressBar) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.shoppingBagImage = shoppingBagImage;
        this.productNumberText = productNumberText;
        this.productLists = productLists;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentLastMinuteProductListingPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLastMinuteProductListingPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here in every case; when attachToParent is true, the root is added
        // by addView below instead. That path needs a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_last_minute_product_listing_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLastMinuteProductListingPageBinding bind(View rootView) {
        // id is updated before each lookup, so after a break it names the missing view. If only
        // progressBar is absent, the first four lookups succeed and the message names
        // R.id.progressBar.
        int id = 0;
        missingId: {
            id = R.id.closeImage;
            ImageView closeImage = (ImageView) x_2.Y(id, rootView);
            if (closeImage == null) {
                break missingId;
            }
            id = R.id.shoppingBagImage;
            ImageView shoppingBagImage = (ImageView) x_2.Y(id, rootView);
            if (shoppingBagImage == null) {
                break missingId;
            }
            id = R.id.productNumberText;
            TextView productNumberText = (TextView) x_2.Y(id, rootView);
            if (productNumberText == null) {
                break missingId;
            }
            id = R.id.productLists;
            RecyclerView productLists = (RecyclerView) x_2.Y(id, rootView);
            if (productLists == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) x_2.Y(id, rootView);
            if (progressBar == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout throws ClassCastException at this cast.
            return new FragmentLastMinuteProductListingPageBinding((ConstraintLayout) rootView, closeImage, shoppingBagImage, productNumberText, productLists, progressBar);
        }
        // Reached only by breaking out of the labeled block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
