/*
 * Binds the views of the wishlist brands fragment layout to typed fields, so callers reach them
 * without repeated lookups. Callers inflate the layout through one of the two inflate methods,
 * both of which end in bind, or pass an already inflated root to bind directly. bind resolves ten
 * required child views in a fixed order and wraps the included empty-state view in its own
 * WishlistEmptyBinding. The first view that cannot be found stops binding with an exception that
 * names its resource id.
 */
package de.alrolia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.compose.foundation.text.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.WishlistEmptyBinding;
import com.emarsys.inapp.ui.InlineInAppView;
import com.facebook.shimmer.ShimmerFrameLayout;
import de.alrolia.shop.R;

public final class FragmentWishlistBrandsBinding implements ViewBinding {
    /**
     * Root of the inflated layout; it is private and reached only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout contentRoot;
    public final EditText editTextSearch;
    public final ImageView imageViewClearSearch;
    public final LinearLayout layoutNoResults;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerFrameLayoutBrands;
    public final ShimmerFrameLayout shimmerFrameLayoutUpcommingBrands;
    public final InlineInAppView nativeAllWishlistBrandInlineMessage;
    public final InlineInAppView wishlistBrandsPageInlineInAppView;
    /**
     * Nested binding for the included empty-state layout. bind creates it from the view found
     * under wishlistEmptyLayout, so this field is a binding rather than a plain view reference.
     */
    public final WishlistEmptyBinding wishlistEmptyLayout;

    public FragmentWishlistBrandsBinding(ConstraintLayout rootView, LinearLayout contentRoot, EditText editTextSearch, ImageView imageViewClearSearch, LinearLayout layoutNoResults, RecyclerView recyclerView, ShimmerFrameLayout shimmerFrameLayoutBrands, ShimmerFrameLayout shimmerFrameLayoutUpcommingBrands, InlineInAppView nativeAllWishlistBrandInlineMessage, InlineInAppView wishlistBrandsPageInlineInAppView, WishlistEmptyBinding wishlistEmptyLayout) {
        this.rootView = rootView;
        this.contentRoot = contentRoot;
        this.editTextSearch = editTextSearch;
        this.imageViewClearSearch = imageViewClearSearch;
        this.layoutNoResults = layoutNoResults;
        this.recyclerView = recyclerView;
        this.shimmerFrameLayoutBrands = shimmerFrameLayoutBrands;
        this.shimmerFrameLayoutUpcommingBrands = shimmerFrameLayoutUpcommingBrands;
        this.nativeAllWishlistBrandInlineMessage = nativeAllWishlistBrandInlineMessage;
        this.wishlistBrandsPageInlineInAppView = wishlistBrandsPageInlineInAppView;
        this.wishlistEmptyLayout = wishlistEmptyLayout;
    }

    /**
     * Returns the same EditText as the public editTextSearch field, so both give access to one
     * view instance.
     */
    public EditText getSearchInput() { return editTextSearch; }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a parent and is never
     * attached.
     */
    public static FragmentWishlistBrandsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because the view is added to it by
     * hand.
     */
    public static FragmentWishlistBrandsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params are generated from it. Attaching waits for
        // the explicit addView below, so bind always receives the layout's own root and not the
        // parent.
        View root = inflater.inflate(R.layout.fragment_wishlist_brands, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWishlistBrandsBinding bind(View rootView) {
        // Holds the id of the view being looked up. After a failed lookup the break leaves id at
        // that value, and the code after the block turns it into a resource name. If contentRoot
        // and editTextSearch resolve but imageViewClearSearch does not, id still equals
        // R.id.imageViewClearSearch when the exception is built.
        int id = 0;
        // Each failed lookup breaks out of this labeled block, skips the constructor call and
        // falls through to the throw. The method returns only when all ten lookups succeed.
        missingId: {
            id = R.id.contentRoot;
            LinearLayout contentRoot = (LinearLayout) x_2.Y(id, rootView);
            if (contentRoot == null) {
                break missingId;
            }
            id = R.id.editTextSearch;
            EditText editTextSearch = (EditText) x_2.Y(id, rootView);
            if (editTextSearch == null) {
                break missingId;
            }
            id = R.id.imageViewClearSearch;
            ImageView imageViewClearSearch = (ImageView) x_2.Y(id, rootView);
            if (imageViewClearSearch == null) {
                break missingId;
            }
            id = R.id.layoutNoResults;
            LinearLayout layoutNoResults = (LinearLayout) x_2.Y(id, rootView);
            if (layoutNoResults == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) x_2.Y(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.shimmerFrameLayoutBrands;
            ShimmerFrameLayout shimmerFrameLayoutBrands = (ShimmerFrameLayout) x_2.Y(id, rootView);
            if (shimmerFrameLayoutBrands == null) {
                break missingId;
            }
            id = R.id.shimmerFrameLayoutUpcommingBrands;
            ShimmerFrameLayout shimmerFrameLayoutUpcommingBrands = (ShimmerFrameLayout) x_2.Y(id, rootView);
            if (shimmerFrameLayoutUpcommingBrands == null) {
                break missingId;
            }
            id = R.id.nativeAllWishlistBrandInlineMessage;
            InlineInAppView nativeAllWishlistBrandInlineMessage = (InlineInAppView) x_2.Y(id, rootView);
            if (nativeAllWishlistBrandInlineMessage == null) {
                break missingId;
            }
            id = R.id.wishlistBrandsPageInlineInAppView;
            InlineInAppView wishlistBrandsPageInlineInAppView = (InlineInAppView) x_2.Y(id, rootView);
            if (wishlistBrandsPageInlineInAppView == null) {
                break missingId;
            }
            id = R.id.wishlistEmptyLayout;
            // Looked up as a plain View because it is the root of an included layout, which gets
            // its own binding on the next line.
            View wishlistEmptyLayoutView = x_2.Y(id, rootView);
            if (wishlistEmptyLayoutView == null) {
                break missingId;
            }
            WishlistEmptyBinding wishlistEmptyLayout = WishlistEmptyBinding.bind(wishlistEmptyLayoutView);
            // The cast to ConstraintLayout throws ClassCastException if the layout's top-level
            // element is of another type.
            return new FragmentWishlistBrandsBinding((ConstraintLayout) rootView, contentRoot, editTextSearch, imageViewClearSearch, layoutNoResults, recyclerView, shimmerFrameLayoutBrands, shimmerFrameLayoutUpcommingBrands, nativeAllWishlistBrandInlineMessage, wishlistBrandsPageInlineInAppView, wishlistEmptyLayout);
        }
        // Reached only after a break, so id is the first required id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a binding with missing
        // views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
