/*
 * Holds every view reference of a product detail screen rooted at a FrameLayout, including nested
 * binding objects for sections such as the notification and the inline banner. It does no lookup
 * or wiring itself. The constructor stores each argument as given, with no null checks, and
 * getRoot returns the root frame. Whoever builds it must find the views and create the nested
 * bindings first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ProductDetailBinding2 implements ViewBinding {
    /**
     * The frame passed as rootView; getRoot returns it.
     */
    public final FrameLayout rootFrame;
    public final SimpleDraweeView headerImage;
    public final TextView headerText;
    public final FrameLayout cartButtonFrame;
    /**
     * Nothing here sets the content of this or the other ComposeView; they are only references.
     */
    public final ComposeView bottomComposeView;
    /**
     * favoriteFab and scrollTopFab are both FloatingActionButtons taken at different constructor
     * positions, so swapping them compiles but mixes them up.
     */
    public final FloatingActionButton favoriteFab;
    public final View separatorView;
    public final LinearLayout infoLayout;
    public final TextView nameText;
    public final TextView brandText;
    /**
     * The fields typed as bindings are nested holders, and each one's getRoot gives the subtree it
     * covers. For notificationBinding, which views its fields hold depends on which
     * NotificationBinding constructor built it.
     */
    public final ProductHeaderBinding headerBinding;
    public final NotificationBinding notificationBinding;
    public final LinearLayout detailsLayout;
    public final ConstraintLayout contentLayout;
    public final ProductOptionsBinding optionsBinding;
    public final LinearLayout infoVerticalLayout;
    public final ItemBrandLabelBinding brandLabelBinding;
    public final ProductPriceBinding priceBinding;
    public final ProductSizeBinding sizeBinding;
    /**
     * An InlineBannerBinding always returns its constraint layout from getRoot, whatever its
     * variant.
     */
    public final InlineBannerBinding inlineBinding;
    public final ProductBannerBinding bannerBinding;
    public final ProductDescriptionBinding descriptionBinding;
    /**
     * These are three separate lists, and no adapter or layout manager is set on any of them here.
     */
    public final RecyclerView relatedList;
    public final RecyclerView reviewsList;
    public final RecyclerView recommendationsList;
    public final FloatingActionButton scrollTopFab;
    public final SwitchCompat optionSwitch;
    public final FrameLayout loadingFrame;
    /**
     * The shimmer layout and the loading frame are plain references, and nothing here starts or
     * stops the shimmer effect.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public final SimpleDraweeView productImage;
    public final ComposeView stockComposeView;
    public final TextView deliveryText;
    public final TextView descriptionText;
    public final TextView discountText;
    public final TextView oldPriceText;
    public final TextView priceText;
    public final TextView ratingText;
    public final TextView reviewCountText;
    public final TextView sellerText;
    public final TextView shippingText;
    public final TextView titleText;

    /**
     * The many TextView, LinearLayout, FrameLayout and RecyclerView parameters share types, so the
     * compiler cannot catch swapped arguments. Each position must match the field it feeds.
     */
    public ProductDetailBinding2(FrameLayout rootView, SimpleDraweeView headerImage, TextView headerText,
            FrameLayout cartButtonFrame, ComposeView bottomComposeView, FloatingActionButton favoriteFab,
            View separatorView, LinearLayout infoLayout, TextView nameText, TextView brandText,
            ProductHeaderBinding headerBinding, NotificationBinding notificationBinding, LinearLayout detailsLayout,
            ConstraintLayout contentLayout, ProductOptionsBinding optionsBinding, LinearLayout infoVerticalLayout,
            ItemBrandLabelBinding brandLabelBinding, ProductPriceBinding priceBinding, ProductSizeBinding sizeBinding,
            InlineBannerBinding inlineBinding, ProductBannerBinding bannerBinding,
            ProductDescriptionBinding descriptionBinding, RecyclerView relatedList, RecyclerView reviewsList,
            RecyclerView recommendationsList, FloatingActionButton scrollTopFab, SwitchCompat optionSwitch,
            FrameLayout loadingFrame, ShimmerFrameLayout shimmerLayout, SimpleDraweeView productImage,
            ComposeView stockComposeView, TextView deliveryText, TextView descriptionText, TextView discountText,
            TextView oldPriceText, TextView priceText, TextView ratingText, TextView reviewCountText,
            TextView sellerText, TextView shippingText, TextView titleText) {
        // Each assignment stores the reference only, so the binding and the view hierarchy share
        // the same view objects, and a change through either is the same change.
        this.rootFrame = rootView;
        this.headerImage = headerImage;
        this.headerText = headerText;
        this.cartButtonFrame = cartButtonFrame;
        this.bottomComposeView = bottomComposeView;
        this.favoriteFab = favoriteFab;
        this.separatorView = separatorView;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.brandText = brandText;
        this.headerBinding = headerBinding;
        this.notificationBinding = notificationBinding;
        this.detailsLayout = detailsLayout;
        this.contentLayout = contentLayout;
        this.optionsBinding = optionsBinding;
        this.infoVerticalLayout = infoVerticalLayout;
        this.brandLabelBinding = brandLabelBinding;
        this.priceBinding = priceBinding;
        this.sizeBinding = sizeBinding;
        this.inlineBinding = inlineBinding;
        this.bannerBinding = bannerBinding;
        this.descriptionBinding = descriptionBinding;
        this.relatedList = relatedList;
        this.reviewsList = reviewsList;
        this.recommendationsList = recommendationsList;
        this.scrollTopFab = scrollTopFab;
        this.optionSwitch = optionSwitch;
        this.loadingFrame = loadingFrame;
        this.shimmerLayout = shimmerLayout;
        this.productImage = productImage;
        this.stockComposeView = stockComposeView;
        this.deliveryText = deliveryText;
        this.descriptionText = descriptionText;
        this.discountText = discountText;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.sellerText = sellerText;
        this.shippingText = shippingText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        // If rootView was null at construction, this returns null.
        return this.rootFrame;
    }
}
