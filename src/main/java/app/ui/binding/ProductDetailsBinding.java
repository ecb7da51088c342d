/*
 * Gives typed, final references to the widgets of the activity_product_details layout, so callers
 * reach each view through a field instead of repeated ID lookups. The static inflate method
 * inflates the layout with no parent and then runs a fixed chain of ID lookups, each nested inside
 * the null check of the one before it. The first missing ID stops the chain and raises a
 * NullPointerException that names that resource ID. Included sub-layouts are wrapped in their own
 * binding objects, either through their bind methods or by checking their children here. Only when
 * every lookup succeeds does the constructor receive the views, and it only stores them; getRoot
 * and getRootLayout both return the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.emarsys.inapp.ui.InlineInAppView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import de.alrolia.shop.R;
import utils.widgets.AutoHidingAccurateWidthTextView;
import utils.widgets.AutoHidingTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is public
 * and final and is set once in the constructor, so the references never change and stay tied to
 * the one view tree inflated by inflate.
 */
public final class ProductDetailsBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The inflated root of activity_product_details. inflate passes the same ConstraintLayout here
     * and to rootLayout, so when built that way both fields name one object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton addToShoppingCartButton;

    /**
     * Looked up under R.id.added_to_cart, so the field name does not match the layout ID; search
     * the layout for added_to_cart when changing this view.
     */
    @NonNull
    public final TextView addedToCartText;

    /**
     * Looked up under R.id.appbar. If the layout puts any other class at that ID, inflate fails
     * with a ClassCastException instead of a missing-view error.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * A Drawee image view found under R.id.backgroundRunningOutSoon. The layout must declare that
     * class or a subclass of it.
     */
    @NonNull
    public final SimpleDraweeView backgroundRunningOutSoon;

    /**
     * This view is only located here: no ComposeView field gets composable content from this
     * binding, so each one stays empty until a caller calls setContent on it.
     */
    @NonNull
    public final ComposeView campaignOrBrandCarousel;

    @NonNull
    public final ImageView clickableBrandArrow;

    /**
     * Looked up under R.id.collapsing_toolbar. The Toolbar at R.id.toolbar is only checked for
     * presence during inflate and has no field.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Bound from R.id.composeViewClaimReport. The three price views that follow also come from
     * composeView-prefixed IDs: composeViewPlPrice, composeViewPrice and composeViewToolbarPrice.
     */
    @NonNull
    public final ComposeView claimReportView;

    @NonNull
    public final ComposeView plPriceView;

    @NonNull
    public final ComposeView priceView;

    @NonNull
    public final ComposeView toolbarPriceView;

    @NonNull
    public final ImageView conditionHelpIcon;

    /**
     * Bound from R.id.conditionViewContainer, which must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout conditionContainer;

    @NonNull
    public final RecyclerView detailsInfoRecyclerView;

    /**
     * A ConstraintLayout Group taken from R.id.groupToolbarCartViews. Setting the group's
     * visibility sets that of each view it references, so changing a member's visibility on its
     * own can be undone by the group.
     */
    @NonNull
    public final Group toolbarCartGroup;

    /**
     * Bound from R.id.iconCloseRunningOutSoon, while runningOutSoonIcon below comes from
     * R.id.iconDisplayRunningOutSoon.
     */
    @NonNull
    public final ImageView closeRunningOutSoonIcon;

    @NonNull
    public final ImageView runningOutSoonIcon;

    /**
     * IDs with the imageView prefix map to the ...Image fields: for example R.id.imageViewBack
     * goes to backImage and R.id.imageViewHeart to heartImage.
     */
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView energyEfficiencyLabelImage;

    @NonNull
    public final ImageView heartImage;

    @NonNull
    public final ImageView oldEnergyEfficiencyLabelImage;

    /**
     * Bound from R.id.imageViewOldEnergyEfficiencyLabelArrow. The Flow at
     * R.id.oldEnergyEfficiencyImagesFlow is checked during inflate but is not kept.
     */
    @NonNull
    public final ImageView oldEnergyEfficiencyLabelArrow;

    @NonNull
    public final ImageView shareImage;

    /**
     * Not a view but a nested binding, built by ProgressLayoutBinding.bind from the view found at
     * R.id.included_progress_bar_layout.
     */
    @NonNull
    public final ProgressLayoutBinding includedProgressBar;

    /**
     * Bound from R.id.isTopPriceLabel.
     */
    @NonNull
    public final ImageView topPriceLabel;

    /**
     * Bound from R.id.labelsComposeView.
     */
    @NonNull
    public final ComposeView labelsView;

    /**
     * The same instance as rootView: it is the cast of the inflated root itself. It is not the
     * view at R.id.layout_root, which is a CoordinatorLayout descendant that has no field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bound from R.id.layoutRunningOutSoon.
     */
    @NonNull
    public final ConstraintLayout runningOutSoonLayout;

    /**
     * A nested binding from ShoppingBagIconBinding.bind applied to the view at
     * R.id.layoutShoppingBag. The FrameLayout in the next field is found separately, under
     * R.id.layoutShoppingBagContainer.
     */
    @NonNull
    public final ShoppingBagIconBinding shoppingBag;

    @NonNull
    public final FrameLayout shoppingBagContainer;

    /**
     * Bound from R.id.layoutVariants.
     */
    @NonNull
    public final LinearLayout variantsLayout;

    @NonNull
    public final ComposeView legalComponent;

    /**
     * A nested binding from ItemBrandLabelBinding.bind over the view at
     * R.id.nativeAllInlineMessage.
     */
    @NonNull
    public final ItemBrandLabelBinding nativeInlineMessage;

    /**
     * A nested binding built directly in inflate from two views: the root of the pdpInlineMessage
     * view and its InlineInAppView child at R.id.pdpInlineAppView.
     */
    @NonNull
    public final DraweeBinding pdpInlineMessage;

    @NonNull
    public final TextView plLegalText;

    /**
     * A nested binding holding the root of the product_details_info view plus its barrier and its
     * second and third image views. The first image and all three text views inside it are checked
     * during inflate but not stored.
     */
    @NonNull
    public final BarrierImagesBinding productDetailsInfo;

    @NonNull
    public final ComposeView productDetailsInfoSh;

    /**
     * Bound from R.id.productDetailsShippingSh, an ID that does not match the field name.
     */
    @NonNull
    public final ComposeView productDetailsShipping;

    /**
     * Bound from R.id.productSimpleDraweeView.
     */
    @NonNull
    public final SimpleDraweeView productImage;

    @NonNull
    public final ComposeView recommendedProducts;

    @NonNull
    public final ComposeView recommendedSHProducts;

    @NonNull
    public final RecyclerView recyclerViewImages;

    @NonNull
    public final RecyclerView recyclerViewVariants;

    @NonNull
    public final TextView secondHandOverlay;

    @NonNull
    public final ImageView selectedSizeHelpIcon;

    @NonNull
    public final LinearLayout selectedSizeInfoSet;

    /**
     * A ConstraintLayout Group, so it shows or hides the views it references rather than
     * containing them.
     */
    @NonNull
    public final Group sellerProfileGroup;

    @NonNull
    public final ComposeView sellerProfileImage;

    /**
     * Despite its name, this is a ConstraintLayout Group, not a layout container. It has no
     * children of its own and only drives the visibility of the views it references.
     */
    @NonNull
    public final Group shippingLayout;

    @NonNull
    public final ComposeView snackBarComposeView;

    /**
     * Declared as AutoHidingTextView. The layout must use that class, or a subclass of it, at
     * R.id.textFreeShipping, or the cast in inflate throws.
     */
    @NonNull
    public final AutoHidingTextView textFreeShipping;

    /**
     * The text fields from here on come from textView-prefixed IDs: for example
     * R.id.textViewAddToShoppingCart here and R.id.textViewBrand for brandText.
     */
    @NonNull
    public final TextView addToShoppingCartText;

    /**
     * The cast in inflate requires an AutoHidingAccurateWidthTextView at R.id.textViewBrand. Any
     * class there that does not extend it fails with a ClassCastException.
     */
    @NonNull
    public final AutoHidingAccurateWidthTextView brandText;

    @NonNull
    public final TextView chooseVariantsText;

    @NonNull
    public final AutoHidingTextView conditionText;

    @NonNull
    public final AutoHidingTextView dateText;

    @NonNull
    public final AutoHidingTextView discountText;

    @NonNull
    public final TextView energyEfficiencyLabelText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView oldEnergyEfficiencyLabelText;

    @NonNull
    public final AutoHidingTextView oneSizeText;

    @NonNull
    public final TextView runningOutSoonText;

    @NonNull
    public final AutoHidingTextView selectedSizeText;

    @NonNull
    public final AutoHidingTextView sellerNameText;

    @NonNull
    public final AutoHidingTextView sizeSelectorActionText;

    /**
     * Bound from R.id.timerRunningOutSoon.
     */
    @NonNull
    public final TextView timerRunningOutSoonText;

    /**
     * The TextView at R.id.vendorLabel is checked during inflate but has no field, and the same
     * holds for R.id.vendorPlLabel next to the vendorPl fields.
     */
    @NonNull
    public final Group vendorGroup;

    @NonNull
    public final TextView vendorName;

    @NonNull
    public final Group vendorPlGroup;

    @NonNull
    public final TextView vendorPlName;

    @NonNull
    public final ComposeView wishlistVariantSelector;

    /**
     * The last view looked up. Because lookups stop at the first gap, it is reached only when
     * every earlier ID was found.
     */
    @NonNull
    public final YouTubePlayerView youtubePlayerView;

    public ProductDetailsBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageButton addToShoppingCartButton,
                                 @NonNull TextView addedToCartText,
                                 @NonNull AppBarLayout appBar,
                                 @NonNull SimpleDraweeView backgroundRunningOutSoon,
                                 @NonNull ComposeView campaignOrBrandCarousel,
                                 @NonNull ImageView clickableBrandArrow,
                                 @NonNull CollapsingToolbarLayout collapsingToolbar,
                                 @NonNull ComposeView claimReportView,
                                 @NonNull ComposeView plPriceView,
                                 @NonNull ComposeView priceView,
                                 @NonNull ComposeView toolbarPriceView,
                                 @NonNull ImageView conditionHelpIcon,
                                 @NonNull LinearLayout conditionContainer,
                                 @NonNull RecyclerView detailsInfoRecyclerView,
                                 @NonNull Group toolbarCartGroup,
                                 @NonNull ImageView closeRunningOutSoonIcon,
                                 @NonNull ImageView runningOutSoonIcon,
                                 @NonNull ImageView backImage,
                                 @NonNull ImageView energyEfficiencyLabelImage,
                                 @NonNull ImageView heartImage,
                                 @NonNull ImageView oldEnergyEfficiencyLabelImage,
                                 @NonNull ImageView oldEnergyEfficiencyLabelArrow,
                                 @NonNull ImageView shareImage,
                                 @NonNull ProgressLayoutBinding includedProgressBar,
                                 @NonNull ImageView topPriceLabel,
                                 @NonNull ComposeView labelsView,
                                 @NonNull ConstraintLayout rootLayout,
                                 @NonNull ConstraintLayout runningOutSoonLayout,
                                 @NonNull ShoppingBagIconBinding shoppingBag,
                                 @NonNull FrameLayout shoppingBagContainer,
                                 @NonNull LinearLayout variantsLayout,
                                 @NonNull ComposeView legalComponent,
                                 @NonNull ItemBrandLabelBinding nativeInlineMessage,
                                 @NonNull DraweeBinding pdpInlineMessage,
                                 @NonNull TextView plLegalText,
                                 @NonNull BarrierImagesBinding productDetailsInfo,
                                 @NonNull ComposeView productDetailsInfoSh,
                                 @NonNull ComposeView productDetailsShipping,
                                 @NonNull SimpleDraweeView productImage,
                                 @NonNull ComposeView recommendedProducts,
                                 @NonNull ComposeView recommendedSHProducts,
                                 @NonNull RecyclerView recyclerViewImages,
                                 @NonNull RecyclerView recyclerViewVariants,
                                 @NonNull TextView secondHandOverlay,
                                 @NonNull ImageView selectedSizeHelpIcon,
                                 @NonNull LinearLayout selectedSizeInfoSet,
                                 @NonNull Group sellerProfileGroup,
                                 @NonNull ComposeView sellerProfileImage,
                                 @NonNull Group shippingLayout,
                                 @NonNull ComposeView snackBarComposeView,
                                 @NonNull AutoHidingTextView textFreeShipping,
                                 @NonNull TextView addToShoppingCartText,
                                 @NonNull AutoHidingAccurateWidthTextView brandText,
                                 @NonNull TextView chooseVariantsText,
                                 @NonNull AutoHidingTextView conditionText,
                                 @NonNull AutoHidingTextView dateText,
                                 @NonNull AutoHidingTextView discountText,
                                 @NonNull TextView energyEfficiencyLabelText,
                                 @NonNull TextView nameText,
                                 @NonNull TextView oldEnergyEfficiencyLabelText,
                                 @NonNull AutoHidingTextView oneSizeText,
                                 @NonNull TextView runningOutSoonText,
                                 @NonNull AutoHidingTextView selectedSizeText,
                                 @NonNull AutoHidingTextView sellerNameText,
                                 @NonNull AutoHidingTextView sizeSelectorActionText,
                                 @NonNull TextView timerRunningOutSoonText,
                                 @NonNull Group vendorGroup,
                                 @NonNull TextView vendorName,
                                 @NonNull Group vendorPlGroup,
                                 @NonNull TextView vendorPlName,
                                 @NonNull ComposeView wishlistVariantSelector,
                                 @NonNull YouTubePlayerView youtubePlayerView) {
        // Plain reference assignment: each field points at the very view object in the inflated
        // tree, not at a copy.
        this.rootView = rootView;
        this.addToShoppingCartButton = addToShoppingCartButton;
        this.addedToCartText = addedToCartText;
        this.appBar = appBar;
        this.backgroundRunningOutSoon = backgroundRunningOutSoon;
        this.campaignOrBrandCarousel = campaignOrBrandCarousel;
        this.clickableBrandArrow = clickableBrandArrow;
        this.collapsingToolbar = collapsingToolbar;
        this.claimReportView = claimReportView;
        this.plPriceView = plPriceView;
        this.priceView = priceView;
        this.toolbarPriceView = toolbarPriceView;
        this.conditionHelpIcon = conditionHelpIcon;
        this.conditionContainer = conditionContainer;
        this.detailsInfoRecyclerView = detailsInfoRecyclerView;
        this.toolbarCartGroup = toolbarCartGroup;
        this.closeRunningOutSoonIcon = closeRunningOutSoonIcon;
        this.runningOutSoonIcon = runningOutSoonIcon;
        this.backImage = backImage;
        this.energyEfficiencyLabelImage = energyEfficiencyLabelImage;
        this.heartImage = heartImage;
        this.oldEnergyEfficiencyLabelImage = oldEnergyEfficiencyLabelImage;
        this.oldEnergyEfficiencyLabelArrow = oldEnergyEfficiencyLabelArrow;
        this.shareImage = shareImage;
        // Holds the nested binding itself, so views of the progress layout are reached through
        // includedProgressBar's fields and not through fields here.
        this.includedProgressBar = includedProgressBar;
        this.topPriceLabel = topPriceLabel;
        this.labelsView = labelsView;
        // When called from inflate, this receives the same object as rootView.
        this.rootLayout = rootLayout;
        this.runningOutSoonLayout = runningOutSoonLayout;
        this.shoppingBag = shoppingBag;
        this.shoppingBagContainer = shoppingBagContainer;
        this.variantsLayout = variantsLayout;
        this.legalComponent = legalComponent;
        this.nativeInlineMessage = nativeInlineMessage;
        // A binding object, not a view; its container and inline view were checked in inflate
        // before it was built.
        this.pdpInlineMessage = pdpInlineMessage;
        this.plLegalText = plLegalText;
        this.productDetailsInfo = productDetailsInfo;
        this.productDetailsInfoSh = productDetailsInfoSh;
        this.productDetailsShipping = productDetailsShipping;
        this.productImage = productImage;
        this.recommendedProducts = recommendedProducts;
        this.recommendedSHProducts = recommendedSHProducts;
        this.recyclerViewImages = recyclerViewImages;
        this.recyclerViewVariants = recyclerViewVariants;
        this.secondHandOverlay = secondHandOverlay;
        this.selectedSizeHelpIcon = selectedSizeHelpIcon;
        this.selectedSizeInfoSet = selectedSizeInfoSet;
        this.sellerProfileGroup = sellerProfileGroup;
        this.sellerProfileImage = sellerProfileImage;
        this.shippingLayout = shippingLayout;
        this.snackBarComposeView = snackBarComposeView;
        this.textFreeShipping = textFreeShipping;
        this.addToShoppingCartText = addToShoppingCartText;
        this.brandText = brandText;
        this.chooseVariantsText = chooseVariantsText;
        this.conditionText = conditionText;
        this.dateText = dateText;
        this.discountText = discountText;
        this.energyEfficiencyLabelText = energyEfficiencyLabelText;
        this.nameText = nameText;
        this.oldEnergyEfficiencyLabelText = oldEnergyEfficiencyLabelText;
        this.oneSizeText = oneSizeText;
        this.runningOutSoonText = runningOutSoonText;
        this.selectedSizeText = selectedSizeText;
        this.sellerNameText = sellerNameText;
        this.sizeSelectorActionText = sizeSelectorActionText;
        this.timerRunningOutSoonText = timerRunningOutSoonText;
        this.vendorGroup = vendorGroup;
        this.vendorName = vendorName;
        this.vendorPlGroup = vendorPlGroup;
        this.vendorPlName = vendorPlName;
        this.wishlistVariantSelector = wishlistVariantSelector;
        this.youtubePlayerView = youtubePlayerView;
    }

    /**
     * Returns rootView already typed as ConstraintLayout, so callers that need ConstraintLayout
     * methods skip a cast. It is the same instance that getRoot returns.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Part of the ViewBinding contract. The returned view has no parent after inflate, so the
     * caller must pass it to setContentView or add it to a container before it is shown.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Builds a binding from a fresh inflation of activity_product_details. It throws
     * NullPointerException when a required ID is absent, and ClassCastException when a found view
     * or the root has an unexpected class. It never returns a partly filled binding; the only
     * return sits at the end of the lookup chain.
     */
    @NonNull
    public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout is inflated on its own. Layout
        // parameters declared on its root element are not resolved against any parent at this
        // point.
        View root = inflater.inflate(R.layout.activity_product_details, null, false);
        // Required views are looked up in order; viewId names the one reported when a lookup fails.
        int viewId = R.id.addToShoppingCartButton;
        // Leaving this labeled block, either by the break below or by falling off its end, reaches
        // the final throw, which reports viewId. Each successful lookup opens one more nesting
        // level, so a null result skips straight out through the closing braces.
        lookup:
        {
            // ViewBindings.findChildViewById returns null instead of throwing when no view carries
            // the ID, and those nulls drive the nested checks. Casting a null result is harmless;
            // only a non-null view of the wrong class makes the cast throw.
            ImageButton addToShoppingCartButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.addToShoppingCartButton);
            if (addToShoppingCartButton != null) {
            // viewId is advanced just before each lookup, so a failure names the ID that was
            // actually missing. For example, if the view at R.id.added_to_cart is absent, viewId
            // holds R.id.added_to_cart when the final throw runs.
            viewId = R.id.added_to_cart;
            TextView addedToCartText = (TextView) ViewBindings.findChildViewById(root, R.id.added_to_cart);
            if (addedToCartText != null) {
            viewId = R.id.appbar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(root, R.id.appbar);
            if (appBar != null) {
            viewId = R.id.backgroundRunningOutSoon;
            SimpleDraweeView backgroundRunningOutSoon = (SimpleDraweeView) ViewBindings.findChildViewById(root, R.id.backgroundRunningOutSoon);
            if (backgroundRunningOutSoon != null) {
            viewId = R.id.barrier;
            // The barrier is only checked for presence and is not kept. If it is missing, inflate
            // still aborts, even though no field refers to it. R.id.barrier is looked up again
            // later, inside the product_details_info view, where only that subtree is searched.
            if ((Barrier) ViewBindings.findChildViewById(root, R.id.barrier) != null) {
            viewId = R.id.campaignOrBrandCarousel;
            ComposeView campaignOrBrandCarousel = (ComposeView) ViewBindings.findChildViewById(root, R.id.campaignOrBrandCarousel);
            if (campaignOrBrandCarousel != null) {
            viewId = R.id.clickableBrandArrow;
            ImageView clickableBrandArrow = (ImageView) ViewBindings.findChildViewById(root, R.id.clickableBrandArrow);
            if (clickableBrandArrow != null) {
            viewId = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(root, R.id.collapsing_toolbar);
            if (collapsingToolbar != null) {
            viewId = R.id.collapsingToolbarContainer;
            // A presence-only check: the ConstraintLayout at R.id.collapsingToolbarContainer must
            // exist for inflate to continue, but the binding does not expose it.
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.collapsingToolbarContainer) != null) {
            viewId = R.id.composeViewClaimReport;
            ComposeView claimReportView = (ComposeView) ViewBindings.findChildViewById(root, R.id.composeViewClaimReport);
            if (claimReportView != null) {
            viewId = R.id.composeViewPlPrice;
            ComposeView plPriceView = (ComposeView) ViewBindings.findChildViewById(root, R.id.composeViewPlPrice);
            if (plPriceView != null) {
            viewId = R.id.composeViewPrice;
            ComposeView priceView = (ComposeView) ViewBindings.findChildViewById(root, R.id.composeViewPrice);
            if (priceView != null) {
            viewId = R.id.composeViewToolbarPrice;
            ComposeView toolbarPriceView = (ComposeView) ViewBindings.findChildViewById(root, R.id.composeViewToolbarPrice);
            if (toolbarPriceView != null) {
            viewId = R.id.conditionHelpIcon;
            ImageView conditionHelpIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.conditionHelpIcon);
            if (conditionHelpIcon != null) {
            viewId = R.id.conditionViewContainer;
            LinearLayout conditionContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.conditionViewContainer);
            if (conditionContainer != null) {
            viewId = R.id.detailsInfoRecyclerView;
            RecyclerView detailsInfoRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.detailsInfoRecyclerView);
            if (detailsInfoRecyclerView != null) {
            viewId = R.id.groupToolbarCartViews;
            Group toolbarCartGroup = (Group) ViewBindings.findChildViewById(root, R.id.groupToolbarCartViews);
            if (toolbarCartGroup != null) {
            viewId = R.id.iconCloseRunningOutSoon;
            ImageView closeRunningOutSoonIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.iconCloseRunningOutSoon);
            if (closeRunningOutSoonIcon != null) {
            viewId = R.id.iconDisplayRunningOutSoon;
            ImageView runningOutSoonIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.iconDisplayRunningOutSoon);
            if (runningOutSoonIcon != null) {
            viewId = R.id.imageViewBack;
            ImageView backImage = (ImageView) ViewBindings.findChildViewById(root, R.id.imageViewBack);
            if (backImage != null) {
            viewId = R.id.imageViewDeliveryIcon;
            // The delivery icon is required by the chain but gets no field, unlike the
            // neighbouring image views.
            if ((ImageView) ViewBindings.findChildViewById(root, R.id.imageViewDeliveryIcon) != null) {
            viewId = R.id.imageViewEnergyEfficiencyLabel;
            ImageView energyEfficiencyLabelImage = (ImageView) ViewBindings.findChildViewById(root, R.id.imageViewEnergyEfficiencyLabel);
            if (energyEfficiencyLabelImage != null) {
            viewId = R.id.imageViewHeart;
            ImageView heartImage = (ImageView) ViewBindings.findChildViewById(root, R.id.imageViewHeart);
            if (heartImage != null) {
            viewId = R.id.imageViewOldEnergyEfficiencyLabel;
            ImageView oldEnergyEfficiencyLabelImage = (ImageView) ViewBindings.findChildViewById(root, R.id.imageViewOldEnergyEfficiencyLabel);
            if (oldEnergyEfficiencyLabelImage != null) {
            viewId = R.id.imageViewOldEnergyEfficiencyLabelArrow;
            ImageView oldEnergyEfficiencyLabelArrow = (ImageView) ViewBindings.findChildViewById(root, R.id.imageViewOldEnergyEfficiencyLabelArrow);
            if (oldEnergyEfficiencyLabelArrow != null) {
            viewId = R.id.imageViewShare;
            ImageView shareImage = (ImageView) ViewBindings.findChildViewById(root, R.id.imageViewShare);
            if (shareImage != null) {
            viewId = R.id.included_progress_bar_layout;
            // The included view is fetched as a plain View, because its binding class builds its
            // own typed fields from that subtree. Any exception thrown by bind propagates
            // unchanged and does not go through this method's missing-view message.
            View includedProgressBarLayoutView = ViewBindings.findChildViewById(root, R.id.included_progress_bar_layout);
            if (includedProgressBarLayoutView != null) {
            ProgressLayoutBinding includedProgressBar = ProgressLayoutBinding.bind(includedProgressBarLayoutView);
            viewId = R.id.isTopPriceLabel;
            ImageView topPriceLabel = (ImageView) ViewBindings.findChildViewById(root, R.id.isTopPriceLabel);
            if (topPriceLabel != null) {
            viewId = R.id.labelsComposeView;
            ComposeView labelsView = (ComposeView) ViewBindings.findChildViewById(root, R.id.labelsComposeView);
            if (labelsView != null) {
            // This cast of the inflated root runs only after all earlier lookups have passed, and
            // it does not update viewId. A layout whose root is not a ConstraintLayout therefore
            // fails here with a ClassCastException, not a missing-view error.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            viewId = R.id.layout_root;
            // Despite the name, this is a CoordinatorLayout below the root, not the root itself.
            // It is checked for presence only and is not the object stored in rootLayout.
            if ((CoordinatorLayout) ViewBindings.findChildViewById(root, R.id.layout_root) != null) {
            viewId = R.id.layoutRunningOutSoon;
            ConstraintLayout runningOutSoonLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layoutRunningOutSoon);
            if (runningOutSoonLayout != null) {
            viewId = R.id.layoutShoppingBag;
            // Fetched untyped so ShoppingBagIconBinding.bind can wrap the included layout. The
            // separate container lookup that follows uses a different ID.
            View layoutShoppingBagView = ViewBindings.findChildViewById(root, R.id.layoutShoppingBag);
            if (layoutShoppingBagView != null) {
            ShoppingBagIconBinding shoppingBag = ShoppingBagIconBinding.bind(layoutShoppingBagView);
            viewId = R.id.layoutShoppingBagContainer;
            FrameLayout shoppingBagContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.layoutShoppingBagContainer);
            if (shoppingBagContainer != null) {
            viewId = R.id.layoutToolbarInfoWhenCollapsed;
            // A presence-only check for the ConstraintLayout at
            // R.id.layoutToolbarInfoWhenCollapsed; no field keeps it.
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layoutToolbarInfoWhenCollapsed) != null) {
            viewId = R.id.layoutVariants;
            LinearLayout variantsLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layoutVariants);
            if (variantsLayout != null) {
            viewId = R.id.legalComponent;
            ComposeView legalComponent = (ComposeView) ViewBindings.findChildViewById(root, R.id.legalComponent);
            if (legalComponent != null) {
            viewId = R.id.loudTimerGuidline;
            // The Guideline at R.id.loudTimerGuidline is required but not stored; its ID is
            // spelled as it stands in the layout.
            if ((Guideline) ViewBindings.findChildViewById(root, R.id.loudTimerGuidline) != null) {
            viewId = R.id.nativeAllInlineMessage;
            // Fetched untyped and handed to ItemBrandLabelBinding.bind, which builds the nested
            // binding stored in nativeInlineMessage.
            View nativeAllInlineMessageView = ViewBindings.findChildViewById(root, R.id.nativeAllInlineMessage);
            if (nativeAllInlineMessageView != null) {
            ItemBrandLabelBinding nativeInlineMessage = ItemBrandLabelBinding.bind(nativeAllInlineMessageView);
            viewId = R.id.nestedScrollView;
            // The NestedScrollView and, next, the Flow are both required to exist, but neither is
            // kept in a field.
            if ((NestedScrollView) ViewBindings.findChildViewById(root, R.id.nestedScrollView) != null) {
            viewId = R.id.oldEnergyEfficiencyImagesFlow;
            if ((Flow) ViewBindings.findChildViewById(root, R.id.oldEnergyEfficiencyImagesFlow) != null) {
            viewId = R.id.pdpInlineMessage;
            View pdpInlineMessageView = ViewBindings.findChildViewById(root, R.id.pdpInlineMessage);
            if (pdpInlineMessageView != null) {
            // This inner view is searched only inside the pdpInlineMessage view, not across the
            // whole root, so an InlineInAppView elsewhere in the layout would not satisfy it.
            InlineInAppView pdpInlineAppView = (InlineInAppView) ViewBindings.findChildViewById(pdpInlineMessageView, R.id.pdpInlineAppView);
            if (pdpInlineAppView == null) {
                // Unlike the other failures, this one throws immediately and names the nested ID
                // through the resources of the included view. It does not go through viewId, which
                // still holds R.id.pdpInlineMessage.
                throw new NullPointerException("Missing required view with ID: ".concat(pdpInlineMessageView.getResources().getResourceName(R.id.pdpInlineAppView)));
            }
            // The included root must be a ConstraintLayout for this cast. This nested binding is
            // constructed directly from the checked views instead of through a bind method; the
            // remaining argument is passed as given.
            DraweeBinding pdpInlineMessage = new DraweeBinding((ConstraintLayout) pdpInlineMessageView, pdpInlineAppView, 2);
            viewId = R.id.plLegalText;
            TextView plLegalText = (TextView) ViewBindings.findChildViewById(root, R.id.plLegalText);
            if (plLegalText != null) {
            viewId = R.id.product_details_info;
            View productDetailsInfoView = ViewBindings.findChildViewById(root, R.id.product_details_info);
            if (productDetailsInfoView != null) {
            // Lookups inside the included info layout are reported against that layout.
            int infoViewId = R.id.barrier;
            // Inside the included view, seven children are checked in order. Only the barrier and
            // the second and third image views are kept for BarrierImagesBinding; the first image
            // and all three text views are checked for presence only.
            Barrier infoBarrier = (Barrier) ViewBindings.findChildViewById(productDetailsInfoView, R.id.barrier);
            if (infoBarrier != null) {
            // infoViewId is stepped the same way as viewId. For example, a missing secondTextView
            // leaves infoViewId at R.id.secondTextView, and the throw for this included view names
            // it.
            infoViewId = R.id.firstImageView;
            if ((ImageView) ViewBindings.findChildViewById(productDetailsInfoView, R.id.firstImageView) != null) {
            infoViewId = R.id.firstTextView;
            if ((TextView) ViewBindings.findChildViewById(productDetailsInfoView, R.id.firstTextView) != null) {
            infoViewId = R.id.secondImageView;
            ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(productDetailsInfoView, R.id.secondImageView);
            if (secondImageView != null) {
            infoViewId = R.id.secondTextView;
            if ((TextView) ViewBindings.findChildViewById(productDetailsInfoView, R.id.secondTextView) != null) {
            infoViewId = R.id.thirdImageView;
            ImageView thirdImageView = (ImageView) ViewBindings.findChildViewById(productDetailsInfoView, R.id.thirdImageView);
            if (thirdImageView != null) {
            infoViewId = R.id.thirdTextView;
            if ((TextView) ViewBindings.findChildViewById(productDetailsInfoView, R.id.thirdTextView) != null) {
            // Runs only after all seven inner checks succeed. The cast requires the root of
            // product_details_info to be a ConstraintLayout.
            BarrierImagesBinding productDetailsInfo = new BarrierImagesBinding((ConstraintLayout) productDetailsInfoView, infoBarrier, secondImageView, thirdImageView);
            // From here on, lookups are back on the main root and failures are reported through
            // viewId again.
            viewId = R.id.product_details_info_sh;
            ComposeView productDetailsInfoSh = (ComposeView) ViewBindings.findChildViewById(root, R.id.product_details_info_sh);
            if (productDetailsInfoSh != null) {
            viewId = R.id.productDetailsShippingSh;
            ComposeView productDetailsShipping = (ComposeView) ViewBindings.findChildViewById(root, R.id.productDetailsShippingSh);
            if (productDetailsShipping != null) {
            viewId = R.id.productSimpleDraweeView;
            SimpleDraweeView productImage = (SimpleDraweeView) ViewBindings.findChildViewById(root, R.id.productSimpleDraweeView);
            if (productImage != null) {
            viewId = R.id.recommendedProducts;
            ComposeView recommendedProducts = (ComposeView) ViewBindings.findChildViewById(root, R.id.recommendedProducts);
            if (recommendedProducts != null) {
            viewId = R.id.recommendedSHProducts;
            ComposeView recommendedSHProducts = (ComposeView) ViewBindings.findChildViewById(root, R.id.recommendedSHProducts);
            if (recommendedSHProducts != null) {
            viewId = R.id.recyclerViewImages;
            RecyclerView recyclerViewImages = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerViewImages);
            if (recyclerViewImages != null) {
            viewId = R.id.recyclerViewVariants;
            RecyclerView recyclerViewVariants = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerViewVariants);
            if (recyclerViewVariants != null) {
            viewId = R.id.secondHandOverlay;
            TextView secondHandOverlay = (TextView) ViewBindings.findChildViewById(root, R.id.secondHandOverlay);
            if (secondHandOverlay != null) {
            viewId = R.id.selectedSizeHelpIcon;
            ImageView selectedSizeHelpIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.selectedSizeHelpIcon);
            if (selectedSizeHelpIcon != null) {
            viewId = R.id.selectedSizeInfoSet;
            LinearLayout selectedSizeInfoSet = (LinearLayout) ViewBindings.findChildViewById(root, R.id.selectedSizeInfoSet);
            if (selectedSizeInfoSet != null) {
            viewId = R.id.sellerProfileGroup;
            Group sellerProfileGroup = (Group) ViewBindings.findChildViewById(root, R.id.sellerProfileGroup);
            if (sellerProfileGroup != null) {
            viewId = R.id.sellerProfileImage;
            ComposeView sellerProfileImage = (ComposeView) ViewBindings.findChildViewById(root, R.id.sellerProfileImage);
            if (sellerProfileImage != null) {
            viewId = R.id.shippingLayout;
            // The view at R.id.shippingLayout must be a Group; a plain layout container there
            // would fail the cast.
            Group shippingLayout = (Group) ViewBindings.findChildViewById(root, R.id.shippingLayout);
            if (shippingLayout != null) {
            viewId = R.id.snackBarComposeView;
            ComposeView snackBarComposeView = (ComposeView) ViewBindings.findChildViewById(root, R.id.snackBarComposeView);
            if (snackBarComposeView != null) {
            viewId = R.id.textFreeShipping;
            // The custom text view classes are enforced by these casts, so changing a widget's
            // class in the layout means changing the field type too.
            AutoHidingTextView textFreeShipping = (AutoHidingTextView) ViewBindings.findChildViewById(root, R.id.textFreeShipping);
            if (textFreeShipping != null) {
            viewId = R.id.textViewAddToShoppingCart;
            TextView addToShoppingCartText = (TextView) ViewBindings.findChildViewById(root, R.id.textViewAddToShoppingCart);
            if (addToShoppingCartText != null) {
            viewId = R.id.textViewBrand;
            AutoHidingAccurateWidthTextView brandText = (AutoHidingAccurateWidthTextView) ViewBindings.findChildViewById(root, R.id.textViewBrand);
            if (brandText != null) {
            viewId = R.id.textViewChooseVariants;
            TextView chooseVariantsText = (TextView) ViewBindings.findChildViewById(root, R.id.textViewChooseVariants);
            if (chooseVariantsText != null) {
            viewId = R.id.textViewCondition;
            AutoHidingTextView conditionText = (AutoHidingTextView) ViewBindings.findChildViewById(root, R.id.textViewCondition);
            if (conditionText != null) {
            viewId = R.id.textViewDate;
            AutoHidingTextView dateText = (AutoHidingTextView) ViewBindings.findChildViewById(root, R.id.textViewDate);
            if (dateText != null) {
            viewId = R.id.textViewDelivery;
            // The delivery text view is required by the chain but has no field.
            if ((AutoHidingTextView) ViewBindings.findChildViewById(root, R.id.textViewDelivery) != null) {
            viewId = R.id.textViewDiscount;
            AutoHidingTextView discountText = (AutoHidingTextView) ViewBindings.findChildViewById(root, R.id.textViewDiscount);
            if (discountText != null) {
            viewId = R.id.textViewEnergyEfficiencyLabel;
            TextView energyEfficiencyLabelText = (TextView) ViewBindings.findChildViewById(root, R.id.textViewEnergyEfficiencyLabel);
            if (energyEfficiencyLabelText != null) {
            viewId = R.id.textViewName;
            TextView nameText = (TextView) ViewBindings.findChildViewById(root, R.id.textViewName);
            if (nameText != null) {
            viewId = R.id.textViewOldEnergyEfficiencyLabel;
            TextView oldEnergyEfficiencyLabelText = (TextView) ViewBindings.findChildViewById(root, R.id.textViewOldEnergyEfficiencyLabel);
            if (oldEnergyEfficiencyLabelText != null) {
            viewId = R.id.textViewOneSize;
            AutoHidingTextView oneSizeText = (AutoHidingTextView) ViewBindings.findChildViewById(root, R.id.textViewOneSize);
            if (oneSizeText != null) {
            viewId = R.id.textViewRunningOutSoon;
            TextView runningOutSoonText = (TextView) ViewBindings.findChildViewById(root, R.id.textViewRunningOutSoon);
            if (runningOutSoonText != null) {
            viewId = R.id.textViewSelectedSize;
            AutoHidingTextView selectedSizeText = (AutoHidingTextView) ViewBindings.findChildViewById(root, R.id.textViewSelectedSize);
            if (selectedSizeText != null) {
            viewId = R.id.textViewSellerName;
            AutoHidingTextView sellerNameText = (AutoHidingTextView) ViewBindings.findChildViewById(root, R.id.textViewSellerName);
            if (sellerNameText != null) {
            viewId = R.id.textViewSizeSelectorAction;
            AutoHidingTextView sizeSelectorActionText = (AutoHidingTextView) ViewBindings.findChildViewById(root, R.id.textViewSizeSelectorAction);
            if (sizeSelectorActionText != null) {
            viewId = R.id.textViewTrusted;
            // A presence-only check of R.id.textViewTrusted.
            if ((AutoHidingTextView) ViewBindings.findChildViewById(root, R.id.textViewTrusted) != null) {
            viewId = R.id.timerRunningOutSoon;
            TextView timerRunningOutSoonText = (TextView) ViewBindings.findChildViewById(root, R.id.timerRunningOutSoon);
            if (timerRunningOutSoonText != null) {
            viewId = R.id.toolbar;
            // The Toolbar must exist, but the binding keeps only collapsingToolbar and the toolbar
            // price view, not the Toolbar itself.
            if ((Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar) != null) {
            viewId = R.id.vendorGroup;
            Group vendorGroup = (Group) ViewBindings.findChildViewById(root, R.id.vendorGroup);
            if (vendorGroup != null) {
            viewId = R.id.vendorLabel;
            // A presence-only check. The label TextView is required, while only the vendorName
            // text next to the group is kept.
            if ((TextView) ViewBindings.findChildViewById(root, R.id.vendorLabel) != null) {
            viewId = R.id.vendorName;
            TextView vendorName = (TextView) ViewBindings.findChildViewById(root, R.id.vendorName);
            if (vendorName != null) {
            viewId = R.id.vendorPlGroup;
            Group vendorPlGroup = (Group) ViewBindings.findChildViewById(root, R.id.vendorPlGroup);
            if (vendorPlGroup != null) {
            viewId = R.id.vendorPlLabel;
            // A presence-only check for R.id.vendorPlLabel; only vendorPlGroup and vendorPlName
            // get fields.
            if ((TextView) ViewBindings.findChildViewById(root, R.id.vendorPlLabel) != null) {
            viewId = R.id.vendorPlName;
            TextView vendorPlName = (TextView) ViewBindings.findChildViewById(root, R.id.vendorPlName);
            if (vendorPlName != null) {
            viewId = R.id.wishlistVariantSelector;
            ComposeView wishlistVariantSelector = (ComposeView) ViewBindings.findChildViewById(root, R.id.wishlistVariantSelector);
            if (wishlistVariantSelector != null) {
            viewId = R.id.youtubePlayerView;
            YouTubePlayerView youtubePlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(root, R.id.youtubePlayerView);
            // When this last check passes, every required ID has been found and the binding is
            // built; a null here falls out to the final throw with viewId set to
            // R.id.youtubePlayerView.
            if (youtubePlayerView != null) {
                // rootLayout is passed twice, first as rootView and again in the rootLayout slot.
                // The remaining arguments follow the constructor's parameter order one to one.
                return new ProductDetailsBinding(rootLayout, addToShoppingCartButton, addedToCartText, appBar,
                        backgroundRunningOutSoon, campaignOrBrandCarousel, clickableBrandArrow, collapsingToolbar,
                        claimReportView, plPriceView, priceView, toolbarPriceView, conditionHelpIcon,
                        conditionContainer, detailsInfoRecyclerView, toolbarCartGroup, closeRunningOutSoonIcon,
                        runningOutSoonIcon, backImage, energyEfficiencyLabelImage, heartImage,
                        oldEnergyEfficiencyLabelImage, oldEnergyEfficiencyLabelArrow, shareImage, includedProgressBar,
                        topPriceLabel, labelsView, rootLayout, runningOutSoonLayout, shoppingBag, shoppingBagContainer,
                        variantsLayout, legalComponent, nativeInlineMessage, pdpInlineMessage, plLegalText,
                        productDetailsInfo, productDetailsInfoSh, productDetailsShipping, productImage,
                        recommendedProducts, recommendedSHProducts, recyclerViewImages, recyclerViewVariants,
                        secondHandOverlay, selectedSizeHelpIcon, selectedSizeInfoSet, sellerProfileGroup,
                        sellerProfileImage, shippingLayout, snackBarComposeView, textFreeShipping,
                        addToShoppingCartText, brandText, chooseVariantsText, conditionText, dateText, discountText,
                        energyEfficiencyLabelText, nameText, oldEnergyEfficiencyLabelText, oneSizeText,
                        runningOutSoonText, selectedSizeText, sellerNameText, sizeSelectorActionText,
                        timerRunningOutSoonText, vendorGroup, vendorName, vendorPlGroup, vendorPlName,
                        wishlistVariantSelector, youtubePlayerView);
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            // A later lookup in the root layout failed; report it against the root view.
            break lookup;
            }
            }
            }
            }
            }
            }
            }
            // Reached by falling out of the inner chain of the product_details_info view. The ID
            // is resolved through that view's resources using infoViewId. viewId still holds
            // R.id.product_details_info here and is not used.
            throw new NullPointerException("Missing required view with ID: ".concat(productDetailsInfoView.getResources().getResourceName(infoViewId)));
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
        }
        // The common failure path for main-root lookups. The absent ID in viewId is turned into
        // its full resource name, in Resources.getResourceName's package:type/entry form, and
        // wrapped in a NullPointerException. For example, if the view at R.id.imageViewShare is
        // missing, every earlier lookup has passed, viewId equals R.id.imageViewShare, and control
        // leaves the labeled block and arrives here.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }
}
