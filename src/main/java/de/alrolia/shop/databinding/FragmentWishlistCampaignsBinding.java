/*
 * Binds the wishlist campaigns fragment layout to typed fields. Unlike the other bindings here,
 * all child lookups happen in the constructor through ViewBindings.findChildViewById. bind
 * therefore only casts the root, and the constructor can also be called directly on a
 * ConstraintLayout root.
 */
package de.alrolia.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.WishlistEmptyBinding;
import com.emarsys.inapp.ui.InlineInAppView;
import de.alrolia.shop.R;

public final class FragmentWishlistCampaignsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerViewWishListCampaigns;
    public final WishlistEmptyBinding wishlistEmpty;
    public final ComposeView composeView;
    public final InlineInAppView nativeAllWishlistCampaignsInlineAppView;
    public final InlineInAppView wishlistCampaignsPageInlineInAppView;

    public FragmentWishlistCampaignsBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.recyclerViewWishListCampaigns = ViewBindings.findChildViewById(rootView, R.id.recyclerViewWishListCampaigns);
        // The included empty-state view is wrapped in its own WishlistEmptyBinding at construction
        // time, so that nested binding is created once per instance.
        this.wishlistEmpty = WishlistEmptyBinding.bind(ViewBindings.findChildViewById(rootView, R.id.wishlistEmpty));
        this.composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
        this.nativeAllWishlistCampaignsInlineAppView = ViewBindings.findChildViewById(rootView, R.id.nativeAllWishlistCampaignsInlineAppView);
        this.wishlistCampaignsPageInlineInAppView = ViewBindings.findChildViewById(rootView, R.id.wishlistCampaignsPageInlineInAppView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentWishlistCampaignsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; otherwise the parent only supplies
     * layout params for the inflated root.
     */
    public static FragmentWishlistCampaignsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wishlist_campaigns, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWishlistCampaignsBinding bind(View rootView) {
        // The cast throws ClassCastException if the root is not a ConstraintLayout; the
        // constructor then does all child lookups.
        return new FragmentWishlistCampaignsBinding((ConstraintLayout) rootView);
    }
}
