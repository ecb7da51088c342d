/*
 * Binds activity_product_list. bind looks up each view under a ConstraintLayout root through find,
 * wraps some of the views in four nested bindings, and stores everything through the public
 * constructor. PriceBinding, BrandBinding and FavouriteBinding all share the brandHeader
 * LinearLayout as their root, so their getRoot calls return one and the same view.
 * CartButtonBinding has the cartButton layout as its root. A new view needs a find in bind, a
 * constructor parameter in the matching position and a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.alrolia.shop.R;

/**
 * The views of activity_product_list. The add-to-bag bar and the brand header are nested bindings,
 * reached as cartButtonBinding and priceBinding.brandBinding.favouriteBinding.
 */
public final class ActivityProductListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final TextView headerText;
    public final ImageView filterButton;
    public final TextView breadcrumbText;
    public final TextView timerText;
    public final SwitchCompat secondHandSwitch;
    public final FrameLayout relatedList;
    public final SimpleDraweeView categoryImage;
    public final RecyclerView productList;
    public final TextView emptyText;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * Its root is the cartButton LinearLayout inside this layout, not a separately inflated
     * layout.
     */
    public final CartButtonBinding cartButtonBinding;
    /**
     * The brand's follow button is reached through brandBinding.favouriteBinding. All three levels
     * wrap the same brandHeader view.
     */
    public final PriceBinding priceBinding;
    public final FloatingActionButton favoriteFab;
    public final ComposeView composeView;
    public final ComposeView snackbarView;

    /**
     * Public, so a caller can also assemble the binding from views it found itself. Arguments are
     * stored unchecked. Several parameters share a type (two ImageViews, several TextViews, two
     * ComposeViews), so swapped arguments still compile.
     */
    public ActivityProductListBinding(ConstraintLayout rootView, ImageView backButton, TextView headerText,
            ImageView filterButton, TextView breadcrumbText, TextView timerText, SwitchCompat secondHandSwitch,
            FrameLayout relatedList, SimpleDraweeView categoryImage, RecyclerView productList, TextView emptyText,
            ShimmerFrameLayout shimmerLayout, CartButtonBinding cartButtonBinding, PriceBinding priceBinding,
            FloatingActionButton favoriteFab, ComposeView composeView, ComposeView snackbarView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.headerText = headerText;
        this.filterButton = filterButton;
        this.breadcrumbText = breadcrumbText;
        this.timerText = timerText;
        this.secondHandSwitch = secondHandSwitch;
        this.relatedList = relatedList;
        this.categoryImage = categoryImage;
        this.productList = productList;
        this.emptyText = emptyText;
        this.shimmerLayout = shimmerLayout;
        this.cartButtonBinding = cartButtonBinding;
        this.priceBinding = priceBinding;
        this.favoriteFab = favoriteFab;
        this.composeView = composeView;
        this.snackbarView = snackbarView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityProductListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_product_list, null, false));
    }

    /**
     * Throws NullPointerException naming the first view id the layout lacks.
     */
    public static ActivityProductListBinding bind(View root) {
        // These three lookups run before all others, so a missing cartButton is reported ahead of
        // a missing backButton. brandHeader is kept in a local because three nested bindings take
        // it as their root.
        LinearLayout cartButton = find(root, R.id.cartButton);
        LinearLayout brandHeader = find(root, R.id.brandHeader);
        // favouriteBtn is searched from the whole root, not from brandHeader.
        FavouriteBinding favouriteBinding = new FavouriteBinding(brandHeader, find(root, R.id.favouriteBtn));
        // Arguments are evaluated left to right. The ConstraintLayout cast therefore fails before
        // any lookup in this call, though after the three above. The cartButtonTimerBar and
        // cartButtonText lookups also run from the whole root.
        return new ActivityProductListBinding((ConstraintLayout) root, find(root, R.id.backButton),
                find(root, R.id.headerText), find(root, R.id.filterButton), find(root, R.id.breadcrumbText),
                find(root, R.id.timerText), find(root, R.id.secondHandSwitch), find(root, R.id.relatedList),
                find(root, R.id.categoryImage), find(root, R.id.productList), find(root, R.id.emptyText),
                find(root, R.id.shimmerLayout),
                new CartButtonBinding(cartButton, find(root, R.id.cartButtonTimerBar), find(root, R.id.cartButtonText)),
                new PriceBinding(brandHeader, new BrandBinding(brandHeader, favouriteBinding)),
                find(root, R.id.favoriteFab), find(root, R.id.composeView), find(root, R.id.snackbarView));
    }

    /**
     * Searches below root only, never root itself; the generic result is cast at each call site to
     * the parameter's type.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** The add-to-bag bar: its countdown and its label. */
    public static final class CartButtonBinding implements ViewBinding {
        public final LinearLayout rootView;
        public final ProgressBar cartButtonTimerBar;
        public final TextView cartButtonText;

        /**
         * The three views are stored unchecked; bind passes cartButton as the root of the bar and
         * the label.
         */
        public CartButtonBinding(LinearLayout rootView, ProgressBar cartButtonTimerBar, TextView cartButtonText) {
            this.rootView = rootView;
            this.cartButtonTimerBar = cartButtonTimerBar;
            this.cartButtonText = cartButtonText;
        }

        @Override
        public View getRoot() {
            return rootView;
        }
    }

    /** The header part that shows the listed brand. */
    public static final class PriceBinding implements ViewBinding {
        /**
         * As bind builds it, this is the same view as brandBinding.rootView and
         * brandBinding.favouriteBinding.rootView.
         */
        public final LinearLayout rootView;
        public final BrandBinding brandBinding;

        public PriceBinding(LinearLayout rootView, BrandBinding brandBinding) {
            this.rootView = rootView;
            this.brandBinding = brandBinding;
        }

        @Override
        public View getRoot() {
            return rootView;
        }
    }

    /**
     * The middle level between PriceBinding and FavouriteBinding; it adds no view beyond the
     * shared brandHeader root.
     */
    public static final class BrandBinding implements ViewBinding {
        public final LinearLayout rootView;
        public final FavouriteBinding favouriteBinding;

        public BrandBinding(LinearLayout rootView, FavouriteBinding favouriteBinding) {
            this.rootView = rootView;
            this.favouriteBinding = favouriteBinding;
        }

        @Override
        public View getRoot() {
            return rootView;
        }
    }

    /** The brand follow (wishlist) button. */
    public static final class FavouriteBinding implements ViewBinding {
        /**
         * bind passes brandHeader here, so getRoot returns the whole header, not the button.
         */
        public final LinearLayout rootView;
        public final ImageView favouriteBtn;

        public FavouriteBinding(LinearLayout rootView, ImageView favouriteBtn) {
            this.rootView = rootView;
            this.favouriteBtn = favouriteBtn;
        }

        @Override
        public View getRoot() {
            return rootView;
        }
    }
}
